package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.internal.play_billing.t1_2;
import com.lorvoro.mozhi101.shared.MPAppSession;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.delegate.MultiModeDelegate;
import l0.AnalyticsLogger;
import l0.EventLogger;
import model.Difficulty;
import model.LessonItem;
import palette.ColorPalette;
import ui.ViewStyler;

/**
 * The app's presenter and repository; the constructor fixes the role. The presenter (Activity)
 * holds the activity in k and the session in l. The settings repository (Context,
 * AnalyticsLogger) holds the context in k. The session repository (Context, AnalyticsLogger,
 * EventLogger) holds the logger in k and the context in l.
 */
public final class p3_2 {
    /** Name of the preferences file that every stored setting lives in. */
    public static final String p = "lorvoro_settings";
    /** The letter catalog, loaded once from the assets by loadLetterCatalog. */
    public static JSONArray letterCatalog;

    public final Object k;
    public final Object l;
    public final AnalyticsLogger config;

    public p3_2(Activity activity) {
        this.k = activity;
        this.l = activity.getApplication();
        this.config = null;
    }

    public p3_2(Context context, AnalyticsLogger config) {
        this.k = context;
        this.l = null;
        this.config = config;
    }

    public p3_2(Context context, AnalyticsLogger config, EventLogger logger) {
        this.k = logger;
        this.l = context;
        this.config = config;
    }

    /**
     * Presenter: the start-of-session resets that the remote flags ask for.
     */
    public final void applySessionResets() {
        AnalyticsLogger config = ((MPAppSession) l).getDataHelper();
        SharedPreferences.Editor editor = ((Context) k).getSharedPreferences(p, Context.MODE_PRIVATE).edit();
        if (config.isSetRepProResetStart()) {
            editor.putString("store_key_rep_pro", config.isRepProResetWillEnable() ? "Yes" : "No");
        }
        if (config.isCompSoundResetStart()) {
            editor.putString("store_key_comp_sound", "Yes");
        }
        editor.commit();
    }

    /**
     * Settings repository: the stored difficulty, EASY when none is stored.
     */
    public final Difficulty getDifficulty() {
        String name = ((Context) k).getSharedPreferences(p, Context.MODE_PRIVATE).getString("store_key_difficulty", Difficulty.EASY.name());
        return Difficulty.valueOf(name);
    }

    /**
     * Settings repository: the stored brush colour, the palette's first colour when none is stored.
     */
    public final int getBrushColor() {
        return ((Context) k).getSharedPreferences(p, Context.MODE_PRIVATE).getInt("store_key_brush_color", (Integer) ColorPalette.getColors().get(0));
    }

    /**
     * Loads the letter catalog from the assets into letterCatalog. A catalog that cannot be read
     * leaves letterCatalog as it was.
     */
    public final void loadLetterCatalog(Context context) {
        try {
            letterCatalog = new JSONArray(new String(ViewStyler.readAsset(context, "letters.json"), "UTF-8"));
        } catch (UnsupportedEncodingException | JSONException e) {
            Log.e("p3_2", "The letter catalog could not be read", e);
        }
    }

    /**
     * Session repository: the lessons grid, each category's header followed by its letters in
     * catalog order.
     */
    public final ArrayList getLessonItems(Context context) {
        if (letterCatalog == null) {
            loadLetterCatalog(context);
        }
        ArrayList items = new ArrayList();
        try {
            for (int index = 0; index < letterCatalog.length(); index++) {
                JSONObject category = letterCatalog.getJSONObject(index);
                String name = category.getString("name");
                boolean free = category.getBoolean("free");
                HashSet freeLetters = MultiModeDelegate.parseFreeLetters(category);
                items.add(new LessonItem(3, name, null, free));
                JSONObject letters = category.getJSONObject("letters");
                for (int number = 1; letters.has(String.valueOf(number)); number++) {
                    String letter = String.valueOf(number);
                    items.add(new LessonItem(1, name, letter, free || freeLetters.contains(letter)));
                }
            }
        } catch (JSONException e) {
            Log.e("p3_2", "The letter catalog is malformed", e);
        }
        return items;
    }

    /**
     * Session repository: counts the main menu's showings, and asks for a review on the third
     * when the review request is enabled.
     */
    public final void onMainMenuShown(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(p, Context.MODE_PRIVATE);
        int shown = prefs.getInt("store_key_menu_shown", 0) + 1;
        prefs.edit().putInt("store_key_menu_shown", shown).commit();
        if (shown == 3 && ((MultiModeDelegate) config).isReviewRequestEnabled()) {
            ((EventLogger) k).logEventName("review_request");
        }
    }

    /**
     * Billing logger: writes one billing log entry.
     */
    public final void M(t1_2 entry) {
        Log.i("BillingLogger", String.valueOf(entry));
    }
}
