// Stand-in for the measurement event-listener interface (obfuscated name in the first commit): b
// takes an event raised by the given origin.
package n2;

import android.os.Bundle;

public interface k6 {
    void b(String origin, Bundle event);
}
