/*
 * Handles clicks on main-menu controls, with the behaviour chosen by the action code given at
 * construction. The settings code plays a click, logs a settings event and opens the settings
 * screen. Every other code plays the click, logs a play event tagged with the current difficulty
 * and opens the lessons menu.
 */
package app.ui.mainmenu;

import android.content.Intent;
import android.view.View;

import com.lorvoro.mozhi101.lessonsmenu.LessonsMenuActivity;
import com.lorvoro.mozhi101.settings.SettingsActivity;
import com.lorvoro.mozhi101.shared.MPAppSession;
import com.bumptech.glide.c_2;

public final class MainMenuClickListener implements View.OnClickListener {
    /**
     * SETTINGS_CASE (0) selects settings. Any other value, such as the play button's 1, takes the
     * play path.
     */
    public final int action;
    public final MainMenuFragment fragment;

    public MainMenuClickListener(MainMenuFragment mainMenuFragment, int action) {
        this.action = action; this.fragment = mainMenuFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case MainMenuFragment.SETTINGS_CASE: {
                fragment.eventLogger.logEventName("settings");
                MPAppSession.fromActivity(fragment.getHostActivity()).getSoundPlayer().playClick();
                fragment.launchIntent(new Intent(fragment.getHostContext(), SettingsActivity.class));
                break;
            }
            default: {
                MPAppSession session = MPAppSession.fromActivity(fragment.getHostActivity());
                session.getSoundPlayer().playClick();
                String name;
                // Ordinal 2 maps to freestyle, 1 to normal, and anything else, including 0, to
                // easy. This depends on the declaration order of the difficulty enum constants.
                switch (session.getRepository().getDifficulty().ordinal()) {
                    case 2: {
                        name = "freestyle";
                        break;
                    }
                    case 1: {
                        name = "normal";
                        break;
                    }
                    default: {
                        name = "easy";
                    }
                }
                fragment.eventLogger.logEventWithParams("play", c_2.mapOf("difficulty", name));
                fragment.launchIntent(new Intent(fragment.getHostActivity(), LessonsMenuActivity.class));
                break;
            }
        }
    }
}
