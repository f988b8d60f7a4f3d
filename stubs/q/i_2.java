// Stand-in for Firebase Remote Config's result-dropping continuations (obfuscated name in the
// first commit): modes 18 (after storing defaults) and 19 (after a fetch) both end in a task with
// no result.
package q;

import com.google.android.gms.internal.measurement.v1_2;

import o2.a_2;

public final class i_2 implements a_2 {
    public final int mode;

    public i_2(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object a(o2.i_2 unused) {
        return v1_2.i(null);
    }
}
