/*
 * Hosts the drawing screen for one category and letter taken from the launch intent. onCreate
 * marks the activity as secondary and blocks screenshots when the data helper asks for it. On a
 * fresh start it adds a DrawFragment that carries both values as arguments. The activity also logs
 * the answer to the permission request with code 1952 and lets the current screen refuse a back
 * press.
 */
package com.lorvoro.mozhi101.draw;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;

import com.lorvoro.mozhi101.shared.MPAppSession;
import com.lorvoro.telugu101.R;

import drawui.DrawFragment;

import ui.ViewStyler;

import base.HostActivity;

import app.delegate.MultiModeDelegate;

import l0.EventLogger;

import screen.BaseScreen;

public class DrawActivity extends HostActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Assigned ahead of super.onCreate, so any read of it during that call already gets true.
        isSecondaryScreen = true;

        super.onCreate(savedInstanceState);

        if (((MultiModeDelegate) ((MPAppSession) getApplication())
                .getDataHelper()).isDrawScreenshotDisabled()) {
            // FLAG_SECURE keeps the window out of screenshots and off non-secure displays, for
            // everything this window shows.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.activity_draw);

        if (savedInstanceState == null) {
            DrawFragment fragment = new DrawFragment();

            Bundle bundle = new Bundle();
            // A missing extra stores null under its key.
            bundle.putString("category", getIntent().getStringExtra("category"));
            bundle.putString("letter", getIntent().getStringExtra("letter"));
            fragment.setArguments(bundle);

            FragmentManager manager = this.getSupportFragmentManager();
            manager.beginTransaction().add(R.id.draw_activity_layout, fragment, null).commit();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        EventLogger eventLogger = ((MPAppSession) getApplication()).getEventLogger();

        if (requestCode == 1952) {
            // An interrupted request delivers an empty grantResults, which counts as refused; only
            // the first result is checked.
            boolean isGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            eventLogger.logEventName(isGranted ? "l_notif_p_req_1" : "l_notif_p_req_0");
        }
    }

    @Override
    public final void onBackPressed() {
        BaseScreen currentFragment = ViewStyler.getCurrentScreen(this.getSupportFragmentManager());
        if (currentFragment != null && !currentFragment.canGoBack()) {
            return;
        }

        super.onBackPressed();
    }
}
