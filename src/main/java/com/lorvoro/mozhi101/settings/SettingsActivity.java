/*
 * Hosts the settings screen in a single layout slot. The SettingsFragment is added only on a fresh
 * start, because after recreation the FragmentManager restores the earlier fragment itself, and
 * the settingsFragment field then stays null. Back presses go through the current screen's
 * canGoBack() check first.
 */
package com.lorvoro.mozhi101.settings;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.lorvoro.telugu101.R;

import base.HostActivity;
import ui.ViewStyler;
import prefs.SettingsFragment;
import screen.BaseScreen;

public class SettingsActivity extends HostActivity {

    public SettingsFragment settingsFragment;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // A non-null bundle means the activity is being recreated, so adding the fragment again
        // would stack a second copy in the same container.
        if (savedInstanceState == null) {
            settingsFragment = new SettingsFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction().add(R.id.settings_activity_layout, settingsFragment,
                    null).commit();
        }
    }

    @Override
    public final void onBackPressed() {
        // If the current screen returns false from canGoBack(), the press is consumed here and the
        // activity stays open.
        BaseScreen baseScreen = ViewStyler.getCurrentScreen(getSupportFragmentManager());
        if (baseScreen != null && !baseScreen.canGoBack())
            return;

        super.onBackPressed();
    }
}
