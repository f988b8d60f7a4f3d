package app.billing;

import android.view.View;

import com.lorvoro.mozhi101.shared.MPAppSession;

import pages.InfoFragment;

/**
 * The target type depends on kind: 0 is an IapPopup, 1 is a LessonsMenuFragment, and anything else is an
 * InfoFragment. A target that does not match its kind throws ClassCastException on click.
 */
public final class PopupClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public PopupClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                IapPopup popup = (IapPopup) target;
                popup.analytics.logEventName("iap2_popup_dismiss");
                popup.popupWindow.dismiss();
                return;
            }
            case 1: {
                LessonsMenuFragment fragment = (LessonsMenuFragment) target;

                // The sound plays and the event is logged before finish() is called.
                MPAppSession.fromActivity(fragment.getHostActivity()).getSoundPlayer().playClick();
                fragment.eventLogger.logEventName("back");
                fragment.getHostActivity().finish();
                return;
            }
            default: {
                InfoFragment fragment = (InfoFragment) target;

                MPAppSession.fromActivity(fragment.getHostActivity()).getSoundPlayer().playClick();
                fragment.eventLogger.logEventName("close");
                fragment.getHostActivity().finish();
                return;
            }
        }
    }
}
