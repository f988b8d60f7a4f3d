// Stand-in for Play services' failed-connection message (obfuscated name in the first commit):
// the client, the status code and what the service sent back (none when it failed).
package d2;

import android.os.Bundle;
import android.os.IBinder;

import n2.g3_2;

public final class o_2 {
    public final g3_2 client;
    public final int statusCode;
    public final IBinder service;
    public final Bundle resolution;

    public o_2(g3_2 client, int statusCode, IBinder service, Bundle resolution) {
        this.client = client;
        this.statusCode = statusCode;
        this.service = service;
        this.resolution = resolution;
    }
}
