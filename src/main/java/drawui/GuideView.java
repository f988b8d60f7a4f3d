/*
 * Numbers the letter's points in tracing order on a square area. Each point's x and y are
 * percentages of the area's side.
 */
package drawui;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.List;

import base.HostActivity;
import model.Point;

/**
 * The guide of the easy difficulty: every point of the letter numbered in tracing order.
 */
@SuppressLint("ViewConstructor")
public final class GuideView extends View {
    private final int size;
    private final List<Point> points;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GuideView(HostActivity activity, int size, List<Point> points) {
        super(activity);
        this.size = size;
        this.points = points;
        paint.setColor(0xFF757575);
        // Text height is one twenty-fifth of the side, e.g. 20 px on a 500 px area.
        paint.setTextSize(size / 25f);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        for (int i = 0; i < points.size(); i++) {
            // A point at x 50 on a 400 px area lands at 200 px.
            float x = points.get(i).x * size / 100f;
            float y = points.get(i).y * size / 100f;
            canvas.drawCircle(x, y, size / 100f, paint);
            // Each number is centred one fortieth of the side above its dot, and numbering starts
            // at 1.
            canvas.drawText(String.valueOf(i + 1), x, y - size / 40f, paint);
        }
    }
}
