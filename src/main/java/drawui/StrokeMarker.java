/*
 * Draws one ring marker in a given colour, sized from the view's width; setColor repaints it when
 * the brush colour changes.
 */
package drawui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * A ring in the brush colour on one point still to be traced.
 */
@SuppressLint("ViewConstructor")
public final class StrokeMarker extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StrokeMarker(Context context, int color) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
    }

    public final void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        // The ring is an eighth of the width, and the radius sits half a ring inside the edge. For
        // a 40 px view the ring is 5, the radius 17.5, and the outer edge reaches 20, the view's
        // edge.
        float ring = getWidth() / 8f;
        paint.setStrokeWidth(ring);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, (getWidth() - ring) / 2f, paint);
    }
}
