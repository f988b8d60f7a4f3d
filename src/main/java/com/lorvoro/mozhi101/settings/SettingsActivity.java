package com.lorvoro.mozhi101.settings;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.lorvoro.telugu101.R;

import base.HostActivity;
import common.ViewStyler;
import prefs.SettingsFragment;
import screens.BaseScreen;

public class SettingsActivity extends HostActivity {

    public SettingsFragment settingsFragment;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // Only on first creation. After a recreate, the fragment manager restores the settings
        // fragment itself, so adding another here would stack a second copy.
        if (savedInstanceState == null) {
            settingsFragment = new SettingsFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.a_2 fragmentTransaction = new androidx.fragment.app.a_2(fragmentManager);
            fragmentTransaction.f(R.id.settings_activity_layout, settingsFragment,
                    null, 1);
            fragmentTransaction.d(false);
        }
    }

    @Override
    public final void onBackPressed() {
        // The active screen can veto Back, for example to close its own popup first. With no
        // active screen, the default Back handling runs.
        BaseScreen baseScreen = ViewStyler.findActiveScreen(getSupportFragmentManager());
        if (baseScreen != null && !baseScreen.allowBackPressed())
            return;

        super.onBackPressed();
    }
}
