// Stand-in for a Glide model loader (obfuscated name in the first commit): the loader that
// delegates of other modes build, holding the delegate that backs it.
package z0;

import app.delegate.MultiModeDelegate;

import y0.v_2;

public final class a_2 implements v_2 {
    public final MultiModeDelegate source;

    public a_2(MultiModeDelegate source) {
        this.source = source;
    }
}
