package popup;

import android.view.View;

/**
 * Closes a popup when its background is tapped.
 */
public final class PopupClickHandler implements View.OnClickListener {
    public final BasePopup popup;
    public final int kind;

    public PopupClickHandler(BasePopup popup, int kind) {
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        popup.popupWindow.dismiss();
    }
}
