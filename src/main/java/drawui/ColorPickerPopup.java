/*
 * Builds a popup panel of nine color swatches, in three rows of three, taken from entries 0 to 8
 * of ColorPalette.getColors(). That list must hold at least nine Integer entries. Sizes come from
 * the screen width: each swatch is a square one sixth of the width, and the middle column and
 * middle row get gaps of one fiftieth of the width. Each swatch passes its 1-based row, column and
 * color to a ColorSwatchClickListener, which does the real work of changing the brush.
 */
package drawui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

import base.HostActivity;
import common.PressEffectListener;
import l0.EventLogger;
import palette.ColorPalette;
import popup.BasePopup;
import popup.PopupClickHandler;

public final class ColorPickerPopup extends BasePopup {
    public final Activity activity;
    public final DrawController canvasState;
    public final EventLogger analytics;

    public ColorPickerPopup(
            HostActivity activity, DrawController canvasState,
            View anchor, EventLogger analytics) {

        // The popup is built on the application context rather than the activity. The activity is
        // kept separately because the swatch listener needs it to reach MPAppSession.
        super(activity.getApplicationContext(), anchor);
        Context ctx = activity.getApplicationContext();

        this.activity = activity;
        this.canvasState = canvasState;
        this.analytics = analytics;

        final LinearLayout colorPicker = new LinearLayout(ctx);
        colorPicker.setOrientation(LinearLayout.VERTICAL);
        colorPicker.setGravity(Gravity.CENTER);
        colorPicker.setBackgroundColor(Color.BLACK);

        /* Pen color quick picker rows and swatches */
        final List colorList = ColorPalette.getColors();
        // Row n takes palette entries 3(n-1) to 3(n-1)+2. For example, row 2 takes entries 3, 4
        // and 5.
        colorPicker.addView(createRow(ctx, 1, ((Integer) colorList.get(0)).intValue(), ((Integer) colorList.get(1)).intValue(),
                ((Integer) colorList.get(2)).intValue()));
        colorPicker.addView(createRow(ctx, 2, ((Integer) colorList.get(3)).intValue(), ((Integer) colorList.get(4)).intValue(),
                ((Integer) colorList.get(5)).intValue()));
        colorPicker.addView(createRow(ctx, 3, ((Integer) colorList.get(6)).intValue(), ((Integer) colorList.get(7)).intValue(),
                ((Integer) colorList.get(8)).intValue()));

        popupView.addView(colorPicker);
        // Taps on the panel outside any swatch go to PopupClickHandler.
        colorPicker.setOnClickListener(new PopupClickHandler(this, 0));
    }

    /**
     * Creates a color swatch which sets the brush color when tapped.
     *
     * @param ctx     the current context
     * @param color   the color of the swatch
     * @param swatchR the row (r) of this swatch
     * @param swatchC the column (c) of this swatch
     * @param spacing whether the swatch gets side margins
     * @return a layout representing a color swatch
     */
    public final LinearLayout createSwatch(Context ctx, int color, int swatchR, int swatchC, boolean spacing) {
        int screenWidth = com.bumptech.glide.e_2.screenWidth(ctx);

        LinearLayout swatch = new LinearLayout(ctx);
        // Each swatch is screenWidth/6 on each side. With a 1080 px wide screen it is 180 by 180
        // px.
        LinearLayout.LayoutParams swatchParams = new LinearLayout.LayoutParams(screenWidth / 6, screenWidth / 6);
        if (spacing) {
            // The horizontal gap is screenWidth/50, using integer division: 1080/50 gives 21 px.
            // Only the middle column sets it, so a row is 3*180 + 2*21 = 582 px wide.
            swatchParams.setMargins(screenWidth / 50, 0, screenWidth / 50, 0);
        }

        swatch.setBackgroundColor(color);
        swatch.setLayoutParams(swatchParams);
        // The system click sound is turned off because ColorSwatchClickListener plays its own
        // click through SoundPlayer.
        swatch.setSoundEffectsEnabled(false);

        swatch.setOnTouchListener(new PressEffectListener(swatch));
        swatch.setOnClickListener(new ColorSwatchClickListener(this, swatchR, swatchC, color));

        return swatch;
    }


    /**
     * Lays out three swatches side by side for one row. Only the middle column gets side margins.
     */
    public final LinearLayout createRow(Context ctx, int row, int color1, int color2, int color3) {
        LinearLayout colorRow = new LinearLayout(ctx);
        colorRow.setOrientation(LinearLayout.HORIZONTAL);
        colorRow.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams swatchParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only the middle row gets the screenWidth/50 top and bottom margin, which spaces out all
        // three rows evenly.
        if (row == 2) {
            int margin = com.bumptech.glide.e_2.screenWidth(ctx) / 50;
            swatchParams.setMargins(0, margin, 0, margin);
        }

        colorRow.setLayoutParams(swatchParams);

        colorRow.addView(createSwatch(ctx, color1, row, 1, false));
        colorRow.addView(createSwatch(ctx, color2, row, 2, true));
        colorRow.addView(createSwatch(ctx, color3, row, 3, false));

        return colorRow;
    }
}
