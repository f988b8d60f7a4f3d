/*
 * Hosts the lessons menu in a LessonsMenuFragment and relays activity results to it. On a fresh
 * start onCreate adds the fragment and keeps it in lessonsFragment. onActivityResult forwards to
 * that fragment when it is set and then always calls handleActivityResult. A back press goes
 * through only if the current screen allows it.
 */
package com.lorvoro.mozhi101.lessonsmenu;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.lorvoro.telugu101.R;

import app.billing.LessonsMenuFragment;

import ui.ViewStyler;

import base.HostActivity;

import screen.BaseScreen;

public class LessonsMenuActivity extends HostActivity {

    /**
     * Set only when onCreate runs without saved state; after recreation it stays null, so results
     * then skip the fragment.
     */
    public LessonsMenuFragment lessonsFragment;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (lessonsFragment != null) {
            lessonsFragment.onActivityResult(requestCode, resultCode, data);
        }
        handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        isSecondaryScreen = true;

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lessons_menu);

        if (savedInstanceState == null) {
            lessonsFragment = new LessonsMenuFragment();

            FragmentManager manager = this.getSupportFragmentManager();
            manager.beginTransaction().add(R.id.lessons_activity_layout, lessonsFragment, null).commit();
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
