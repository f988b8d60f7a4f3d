package geometry;

import android.graphics.Paint;

import model.Point;
import model.TraceWidth;

/**
 * Maps the catalog's 0..100 grid onto a square drawing area of the given side in pixels. The trace
 * width sets the brush width, which is also the markers' diameter and the touch tolerance.
 */
public final class GridScaler {
    public final int size;
    public final float strokeWidth;

    public GridScaler(int size, TraceWidth traceWidth) {
        this.size = size;
        this.strokeWidth = size * (traceWidth == TraceWidth.SMALL ? 5 : 8) / 100f;
    }

    /**
     * A round-ended stroke paint in the colour, widthFactor times the brush width.
     */
    public final Paint brush(int color, float widthFactor) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth * widthFactor);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        return paint;
    }

    public final float scaleX(Point point) {
        return point.x * size / 100f;
    }

    public final float scaleY(Point point) {
        return point.y * size / 100f;
    }
}
