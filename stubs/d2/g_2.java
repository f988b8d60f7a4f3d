// Stand-in for Play services' service broker interface (obfuscated name in the first commit): u
// sends a service request, with the callback that gets the answer.
package d2;

import android.os.RemoteException;

public interface g_2 {
    void u(m_2 callback, c_2 request) throws RemoteException;
}
