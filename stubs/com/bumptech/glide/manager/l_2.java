// Stand-in for Glide's request-manager fragment of the platform fragment API (obfuscated name in
// the first commit).
package com.bumptech.glide.manager;

public final class l_2 extends android.app.Fragment {
}
