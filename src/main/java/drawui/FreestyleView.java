/*
 * Draws free-hand strokes with the brush: each touch event extends one shared path, and each
 * redraw paints that whole path.
 */
package drawui;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.internal.measurement.p3_2;

import base.HostActivity;
import geometry.GridScaler;

/**
 * Free drawing: every finger stroke is drawn with the brush.
 */
@SuppressLint("ViewConstructor")
public final class FreestyleView extends View {
    public final Paint paint;
    private final Path path = new Path();

    public FreestyleView(HostActivity activity, p3_2 settings, GridScaler scaler) {
        super(activity);
        // The paint comes from the scaler, in the stored brush colour at width factor 1.
        paint = scaler.brush(settings.getBrushColor(), 1f);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // A new touch starts a new subpath at the finger, so separate strokes are not joined by a
        // line; every event, the down included, then adds a segment to the finger's position.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            path.moveTo(event.getX(), event.getY());
        }
        path.lineTo(event.getX(), event.getY());
        invalidate();
        // Returning true claims the gesture, so the later move and up events reach this view.
        return true;
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }
}
