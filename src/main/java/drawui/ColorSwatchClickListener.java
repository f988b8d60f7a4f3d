/*
 * Applies a tapped swatch color to the brush. It plays a click, logs the choice, closes the picker
 * and saves the color to the shared settings. It then recolors whichever drawing views the
 * DrawController holds, and finally the color preview.
 */
package drawui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.lorvoro.mozhi101.shared.MPAppSession;
import com.google.android.gms.internal.measurement.p3_2;

import java.util.HashMap;

public final class ColorSwatchClickListener implements View.OnClickListener {
    public final ColorPickerPopup picker;
    public final int row;
    public final int column;
    public final int color;

    public ColorSwatchClickListener(ColorPickerPopup picker, int row, int column, int color) {
        this.picker = picker;
        this.row = row;
        this.column = column;
        this.color = color;
    }

    @Override
    public final void onClick(View v) {
        MPAppSession.fromActivity(picker.activity).getSoundPlayer().playClick();
        // The event parameter records the swatch position, not the color value. For example, row
        // 2, column 3 logs "color_2_3".
        HashMap payload = com.bumptech.glide.c_2.mapOf("color_name", "color_" + row + "_" + column);
        picker.analytics.logEventWithParams("color", payload);
        picker.popupWindow.dismiss();

        SharedPreferences sharedPreferences = ((Context) MPAppSession.fromActivity(picker.activity).getRepository().k).getSharedPreferences(p3_2.p, Context.MODE_PRIVATE);
        // commit() writes synchronously, so the new brush color is stored before any view is
        // recolored.
        sharedPreferences.edit().putInt("store_key_brush_color", color).commit();

        DrawController state = picker.canvasState;
        // DrawFragment creates either a freestyle view, or a trace view with a stroke guide,
        // depending on difficulty. The views of the other mode stay null, hence each null check.
        if (state.strokeGuide != null) {
            for (StrokeMarker marker : state.strokeGuide.markers) {
                marker.setColor(color);
            }
        }

        if (state.traceView != null) {
            state.traceView.paint.setColor(color);
            // Clearing active before invalidate() makes the trace view redraw without its
            // highlighted state, using the new paint color.
            state.traceView.active = false;
            state.traceView.invalidate();
        }

        if (state.freestyleView != null) {
            state.freestyleView.paint.setColor(color);
        }

        state.colorPreview.setBackgroundColor(color);
    }
}
