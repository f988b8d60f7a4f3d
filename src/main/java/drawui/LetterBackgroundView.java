/*
 * Builds the letter's outline once, at construction, as a single path through every stroke's
 * points as placed by the grid scaler. Each redraw paints that path with a brush the scaler makes
 * in the chosen colour and width factor.
 */
package drawui;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import base.HostActivity;
import geometry.GridScaler;
import model.LetterData;
import model.Point;
import model.Stroke;

/**
 * The letter's strokes: in light grey, a little wider than the brush, beneath the drawing, or in
 * the brush colour and width as the finished letter.
 */
@SuppressLint("ViewConstructor")
public final class LetterBackgroundView extends View {
    private final Paint paint;
    private final Path path = new Path();

    public LetterBackgroundView(HostActivity activity, GridScaler scaler, LetterData letter) {
        // The grey default uses width factor 1.5, so the outline is drawn wider than a brush at
        // factor 1 and stays visible around a traced line.
        this(activity, scaler, letter, 0xFFE0E0E0, 1.5f);
    }

    public LetterBackgroundView(HostActivity activity, GridScaler scaler, LetterData letter, int color, float widthFactor) {
        super(activity);
        paint = scaler.brush(color, widthFactor);
        for (Stroke stroke : letter.strokes) {
            for (int i = 0; i < stroke.points.size(); i++) {
                Point point = stroke.points.get(i);
                // The first point of each stroke starts a new subpath, so strokes are not joined.
                // The lineTo that follows on that same point adds a zero-length segment, and each
                // later point extends the stroke.
                if (i == 0) {
                    path.moveTo(scaler.scaleX(point), scaler.scaleY(point));
                }
                path.lineTo(scaler.scaleX(point), scaler.scaleY(point));
            }
        }
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }
}
