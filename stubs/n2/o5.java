// Stand-in for Play services' failed-connection listener interface (obfuscated name in the first
// commit).
package n2;

import com.google.android.gms.common.ConnectionResult;

public interface o5 {
    void a(ConnectionResult result);
}
