// Stand-in for the measurement logger (obfuscated name in the first commit): its levels. o, p and
// q are errors, r, s and t warnings (plain, with an argument, local), u info, v debug, w verbose.
package n2;

import android.util.Log;

public final class j3_2 {
    public final h3_2 o = new h3_2(Log.ERROR);
    public final h3_2 p = new h3_2(Log.ERROR);
    public final h3_2 q = new h3_2(Log.ERROR);
    public final h3_2 r = new h3_2(Log.WARN);
    public final h3_2 s = new h3_2(Log.WARN);
    public final h3_2 t = new h3_2(Log.WARN);
    public final h3_2 u = new h3_2(Log.INFO);
    public final h3_2 v = new h3_2(Log.DEBUG);
    public final h3_2 w = new h3_2(Log.VERBOSE);
}
