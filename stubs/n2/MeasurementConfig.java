// Stand-in for the measurement service's configuration (unnamed in the first commit, field p of
// f4): answers whether a feature flag is on; flags are off until set in values.
package n2;

import java.util.HashMap;

public final class MeasurementConfig {
    public final HashMap<a3_2, Boolean> values = new HashMap<>();

    /** Whether the flag is on for the app package (null: this app). */
    public final boolean v(String packageName, a3_2 flag) {
        return Boolean.TRUE.equals(values.get(flag));
    }
}
