// Stand-in for Glide's request-manager tree node interface (obfuscated name in the first commit);
// the app's delegate declares it and describes itself by the fragment it holds.
package com.bumptech.glide.manager;

public interface n {
}
