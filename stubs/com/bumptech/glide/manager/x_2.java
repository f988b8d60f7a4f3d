// Stand-in for Glide's request-manager fragment of the AndroidX fragment API (obfuscated name in
// the first commit).
package com.bumptech.glide.manager;

public final class x_2 extends androidx.fragment.app.Fragment {
}
