package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.google.android.gms.internal.measurement.p3_2;
import com.lorvoro.mozhi101.shared.MPAppSession;
import com.lorvoro.telugu101.R;

import screen.BaseScreen;
import ui.ViewStyler;

/**
 * The settings the app reads: repeat the letter's sound when it is done, and the completion
 * sound (shown only when its remote flag is on). Each is stored as "Yes" or "No" as soon as it
 * changes.
 */
public class SettingsFragment extends BaseScreen {
    public CheckBox repeatPronunciation;
    public CheckBox completionSound;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        trackScreen(savedInstanceState, "settings");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        SharedPreferences prefs = getHostContext().getSharedPreferences(p3_2.p, Context.MODE_PRIVATE);
        repeatPronunciation = bindSetting(view, R.id.rep_pro_check, prefs, "store_key_rep_pro");
        completionSound = bindSetting(view, R.id.comp_sound_check, prefs, "store_key_comp_sound");
        if (!MPAppSession.fromActivity(getHostActivity()).getDataHelper().isCompSoundSettingEnabled()) {
            completionSound.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * A missing setting reads as "Yes".
     */
    public final CheckBox bindSetting(View view, int id, final SharedPreferences prefs, final String key) {
        CheckBox setting = view.findViewById(id);
        ViewStyler.styleText(getHostContext(), setting);
        setting.setChecked(prefs.getString(key, "Yes").equals("Yes"));
        setting.setOnCheckedChangeListener((button, checked) -> prefs.edit().putString(key, checked ? "Yes" : "No").commit());
        return setting;
    }
}
