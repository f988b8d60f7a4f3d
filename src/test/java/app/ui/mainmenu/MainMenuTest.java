/*
 * Robolectric tests for the main menu. Each test builds MainActivity with setup, takes the current
 * MainMenuFragment, clicks its views or selects menu items, and then checks SharedPreferences, the
 * parameters of the last logging of an event, started intents, or sound playback. setUp calls
 * initRemoteConfig before every test; some tests activate a flag map and then build a new
 * activity, which is created with those flags.
 */
package app.ui.mainmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.google.android.gms.internal.measurement.p3_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorvoro.mozhi101.MainActivity;
import com.lorvoro.mozhi101.lessonsmenu.LessonsMenuActivity;
import com.lorvoro.mozhi101.settings.SettingsActivity;
import com.lorvoro.mozhi101.shared.MPAppSession;
import com.lorvoro.telugu101.R;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowSoundPool;

import model.Difficulty;
import ui.ViewStyler;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        com.bumptech.glide.e_2.initRemoteConfig(app);
    }

    private MainMenuFragment startMenu(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The menu is whatever screen the activity shows after setup; the cast fails if another
        // screen is on top.
        return (MainMenuFragment) ViewStyler.getCurrentScreen(activity.getSupportFragmentManager());
    }

    private FirebaseAnalytics analytics() {
        return FirebaseAnalytics.getInstance(app);
    }

    private Bundle lastParams(String event) {
        FirebaseAnalytics analytics = analytics();
        // Relies on eventParams lining up with eventNames by index, so lastIndexOf picks the
        // parameters of the most recent logging of that event.
        return analytics.eventParams.get(analytics.eventNames.lastIndexOf(event));
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences(p3_2.p, Context.MODE_PRIVATE);
    }

    private Intent clickAndNextActivity(MainMenuFragment menu, int id) {
        menu.getView().findViewById(id).performClick();
        // Started activities are read from the application's shadow, which records starts made
        // from the fragment's context too.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void launchShowsTheMenuAndLogsTheLaunch() {
        MainMenuFragment menu = startMenu(new Intent(app, MainActivity.class));
        // On launch the three difficulty options, play and info are shown and easy starts
        // highlighted; a plain launch intent logs rtl=n and no m_notif_l.
        assertTrue(menu.easyOption.isShown() && menu.normalOption.isShown() && menu.freestyleOption.isShown());
        assertTrue(menu.getView().findViewById(R.id.play_layout).isShown());
        assertEquals(View.VISIBLE, menu.getView().findViewById(R.id.infoView).getVisibility());
        assertTrue(menu.easyOption.getBackground() != null && menu.easyLayout.getBackground() != null);
        assertEquals("n", lastParams("m_launch").getString("rtl"));
        assertFalse(analytics().eventNames.contains("m_notif_l"));
    }

    @Test
    public void recreatingTheActivityKeepsOneMenu() {
        // recreate destroys and rebuilds the activity; exactly one fragment afterwards shows the
        // menu was not added a second time.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        assertTrue(ViewStyler.getCurrentScreen(activity.getSupportFragmentManager()).getView().isShown());
    }

    @Test
    public void choosingADifficultyStoresAndHighlightsItWithAClick() {
        MainMenuFragment menu = startMenu(new Intent(app, MainActivity.class));
        menu.normalOption.performClick();
        // Choosing normal saves NORMAL in preferences and in the session repository, and moves the
        // highlight so only normal's option and layout have a background.
        assertEquals("NORMAL", prefs().getString("store_key_difficulty", null));
        assertEquals(Difficulty.NORMAL, MPAppSession.fromActivity(menu.getHostActivity()).getRepository().getDifficulty());
        assertTrue(menu.normalOption.getBackground() != null && menu.normalLayout.getBackground() != null);
        assertNull(menu.easyOption.getBackground());
        assertNull(menu.easyLayout.getBackground());
        assertNull(menu.freestyleLayout.getBackground());

        ShadowSoundPool sounds = shadowOf(MPAppSession.fromActivity(menu.getHostActivity()).getSoundPlayer().soundPool);
        // The click sound is marked loaded in the shadow pool; the test then expects it to have
        // been played.
        sounds.notifyResourceLoaded(R.raw.click, true);
        assertTrue(sounds.wasResourcePlayed(R.raw.click));
    }

    @Test
    public void playLogsTheDifficultyAndOpensTheLessons() {
        MainMenuFragment menu = startMenu(new Intent(app, MainActivity.class));
        menu.freestyleOption.performClick();
        Intent started = clickAndNextActivity(menu, R.id.play_layout);
        // Freestyle is picked before play, so the play event logs the lowercase freestyle, unlike
        // the enum name NORMAL that is stored in preferences.
        assertEquals("freestyle", lastParams("play").getString("difficulty"));
        assertEquals(LessonsMenuActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void settingsStoresEachChangeAndBackLeaves() {
        MainMenuFragment menu = startMenu(new Intent(app, MainActivity.class));
        Intent started = clickAndNextActivity(menu, R.id.settingsView);
        assertTrue(analytics().eventNames.contains("settings"));
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());

        // Built from the very intent the menu started; repeat pronunciation starts checked, one
        // click stores No, and the completion sound box stays hidden without its flag.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started).setup().get();
        assertTrue(settings.settingsFragment.repeatPronunciation.isChecked());
        assertEquals(View.GONE, settings.settingsFragment.completionSound.getVisibility());
        settings.settingsFragment.repeatPronunciation.performClick();
        assertEquals("No", prefs().getString("store_key_rep_pro", null));
        settings.onBackPressed();
        assertTrue(settings.isFinishing());

        // Once set_comp_sound_setting_enabled is active, a newly built settings screen shows the
        // box, and a click stores No.
        s3.c_2.b().activate(Map.of("set_comp_sound_setting_enabled", "true"));
        CheckBox completion = Robolectric.buildActivity(SettingsActivity.class).setup().get().settingsFragment.completionSound;
        assertEquals(View.VISIBLE, completion.getVisibility());
        completion.performClick();
        assertEquals("No", prefs().getString("store_key_comp_sound", null));
    }

    @Test
    public void infoMenuOpensLinksAndInvites() {
        MainMenuFragment menu = startMenu(new Intent(app, MainActivity.class));
        menu.getView().findViewById(R.id.infoView).performClick();
        assertTrue(analytics().eventNames.contains("info"));

        // Selecting website opens a view intent, invite wraps a share intent in a chooser, and an
        // id that is not a menu entry returns false.
        assertTrue(menu.onContextItemSelected(new RoboMenuItem(R.id.website_menu_item)));
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://publisher.example/telugu", web.getDataString());
        assertTrue(analytics().eventNames.contains("website"));

        assertTrue(menu.onContextItemSelected(new RoboMenuItem(R.id.invite_friend_menu_item)));
        Intent chooser = shadowOf(app).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(app.getString(R.string.share_body), share.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(menu.onContextItemSelected(new RoboMenuItem(R.id.main_activity_layout)));

        s3.c_2.b().activate(Map.of("info_disabled", "true"));
        // With info_disabled the info view is INVISIBLE, so it keeps its space in the layout
        // rather than being GONE.
        assertEquals(View.INVISIBLE, startMenu(new Intent(app, MainActivity.class)).getView().findViewById(R.id.infoView).getVisibility());
    }

    @Test
    public void launchAppliesTheStartOfSessionResets() {
        prefs().edit().putString("store_key_rep_pro", "Yes").putString("store_key_comp_sound", "No").commit();
        // Values are stored first and then the reset flags are activated: repeat pronunciation
        // goes from Yes to No, and completion sound goes from No to Yes.
        s3.c_2.b().activate(Map.of("set_rep_pro_reset_start", "true", "set_rep_pro_reset_will_enable", "false", "set_comp_sound_reset_start", "true"));
        startMenu(new Intent(app, MainActivity.class));
        assertEquals("No", prefs().getString("store_key_rep_pro", null));
        assertEquals("Yes", prefs().getString("store_key_comp_sound", null));
    }
}
