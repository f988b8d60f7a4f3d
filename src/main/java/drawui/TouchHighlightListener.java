package drawui;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import com.lorvoro.mozhi101.shared.MPAppSession;

import java.util.ArrayList;

import base.HostActivity;
import geometry.GridScaler;
import model.LetterData;
import model.Point;

/**
 * The trace view. A touch that comes within the trace width of the next point of the letter, in
 * stroke and point order, traces it: the segment from the stroke's previous point is drawn with
 * the brush, and the point is highlighted until DelayedUpdateRunnable kind 0 ends the highlight.
 */
@SuppressLint("ViewConstructor")
public final class TouchHighlightListener extends View {
    public final Paint paint;
    public boolean active;

    private final DrawController controller;
    private final GridScaler scaler;
    private final LetterData letter;
    private final Path traced = new Path();
    private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int strokeIndex;
    private int pointIndex;
    private Point lastPoint;

    public TouchHighlightListener(HostActivity activity, DrawController controller, GridScaler scaler, LetterData letter) {
        super(activity);
        this.controller = controller;
        this.scaler = scaler;
        this.letter = letter;
        this.paint = scaler.brush(MPAppSession.fromActivity(activity).getRepository().getBrushColor(), 1f);
    }

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        controller.showNextPoints(strokeIndex, pointIndex);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        ArrayList<Point> points = letter.strokes.get(strokeIndex).points;
        // The last stroke's index stays put once it is done, with pointIndex past its end.
        if (pointIndex == points.size()) {
            return true;
        }
        Point next = points.get(pointIndex);
        float x = scaler.scaleX(next);
        float y = scaler.scaleY(next);
        if (Math.hypot(event.getX() - x, event.getY() - y) > scaler.strokeWidth) {
            return true;
        }
        if (pointIndex == 0) {
            traced.moveTo(x, y);
        }
        traced.lineTo(x, y);
        lastPoint = next;
        pointIndex++;
        if (pointIndex == points.size() && strokeIndex < letter.strokes.size() - 1) {
            strokeIndex++;
            pointIndex = 0;
        }
        active = true;
        invalidate();
        postDelayed(new DelayedUpdateRunnable(0, this), 300);
        controller.pointTraced(strokeIndex, pointIndex);
        return true;
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        canvas.drawPath(traced, paint);
        if (active) {
            highlightPaint.setColor(paint.getColor());
            highlightPaint.setAlpha(90);
            canvas.drawCircle(scaler.scaleX(lastPoint), scaler.scaleY(lastPoint), scaler.strokeWidth, highlightPaint);
        }
    }
}
