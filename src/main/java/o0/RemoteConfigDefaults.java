package o0;

import java.util.HashMap;

/**
 * The app's maps filled where they are built. Mode 3 holds the remote-config defaults that
 * MultiModeDelegate.fetchRemoteConfig sets: reminders on after 3 inactive days, pack images shown,
 * info and share shown, and every other flag off.
 */
public final class RemoteConfigDefaults extends HashMap {

    public RemoteConfigDefaults(int mode) {
        switch (mode) {
            case 3:
                put("l_notif", Boolean.TRUE);
                put("l_notif_inac_days", 3L);
                put("l_notif_cos", Boolean.FALSE);
                put("a_iap_pack_img", Boolean.TRUE);
                put("info_disabled", Boolean.FALSE);
                put("draw_ss_disabled", Boolean.FALSE);
                put("draw_screenshot_disabled", Boolean.FALSE);
                put("noti_perm_enabled", Boolean.FALSE);
                put("review_request_enabled", Boolean.FALSE);
                put("a_fv_co_le_me", Boolean.FALSE);
                put("in_app_update_enabled", Boolean.FALSE);
                put("set_rep_pro_reset_start", Boolean.FALSE);
                put("set_rep_pro_reset_will_enable", Boolean.FALSE);
                put("set_comp_sound_reset_start", Boolean.FALSE);
                put("set_comp_sound_setting_enabled", Boolean.FALSE);
                put("fa_ad_s_enabled", Boolean.FALSE);
                put("fa_as_disable", Boolean.FALSE);
                put("fa_ac_disable", Boolean.FALSE);
                put("iap_uit_t_enabled", Boolean.FALSE);
                break;
        }
    }
}
