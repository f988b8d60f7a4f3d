// Stand-in for the remote-config completion listener (obfuscated name in the first commit): mode 1
// logs how the fetch and activation ended.
package d0;

import android.util.Log;

import o2.c_2;
import o2.i_2;

public final class j_2 implements c_2 {
    public final int mode;
    public final Object owner;

    public j_2(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void a(i_2 task) {
        if (task.g()) {
            Log.d("FirebaseRemoteConfig", "Config params updated: " + task.f());
        } else {
            Log.w("FirebaseRemoteConfig", "Fetch failed", task.e());
        }
    }
}
