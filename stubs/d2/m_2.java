// Stand-in for Play services' client callbacks (obfuscated name in the first commit): the client
// and the connection id that a broker answer belongs to.
package d2;

import n2.g3_2;

public final class m_2 {
    public final g3_2 client;
    public final int connectionId;

    public m_2(g3_2 client, int connectionId) {
        this.client = client;
        this.connectionId = connectionId;
    }
}
