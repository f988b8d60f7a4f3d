package popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A full-screen popup window shown over the anchor view; subclasses add their content to
 * popupView.
 */
public class BasePopup {
    public final Context context;
    public final View anchorView;
    public final FrameLayout popupView;
    public final PopupWindow popupWindow;

    public BasePopup(Context context, View anchorView) {
        this.context = context;
        this.anchorView = anchorView;
        this.popupView = new FrameLayout(context);
        this.popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A background lets Back and outside touches dismiss the window.
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
