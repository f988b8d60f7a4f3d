package base;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's activities. A secondary screen (lessons, draw) runs full screen.
 */
public class HostActivity extends FragmentActivity {

    public boolean isSecondaryScreen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before the content view is set, while the window can still change its features.
        if (isSecondaryScreen) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * The base class's resume step, for subclasses that override onResume.
     */
    public final void resumeScreen() {
        super.onResume();
    }

    /**
     * The base class's activity-result step, for subclasses that override onActivityResult.
     */
    public final void handleActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
