// Stand-in for a Glide model loader (obfuscated name in the first commit): the loader that the
// mode-15 delegate builds, holding its kind and the delegate that backs it.
package y0;

import app.delegate.MultiModeDelegate;

public final class e_2 implements v_2 {
    public final int kind;
    public final MultiModeDelegate source;

    public e_2(int kind, MultiModeDelegate source) {
        this.kind = kind;
        this.source = source;
    }
}
