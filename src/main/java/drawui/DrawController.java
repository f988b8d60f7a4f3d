package drawui;

import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import base.HostActivity;
import model.LetterData;
import model.Point;
import screen.BaseScreen;

/**
 * State of one draw screen: its views and the letter being traced. Moves the stroke markers and
 * the progress on as points are traced, and shows the finished letter.
 */
public final class DrawController {
    public final HostActivity activity;
    public final LetterData letter;
    public final DrawListener listener;

    public RelativeLayout drawView;
    public int size;
    public FreestyleView freestyleView;
    public TouchHighlightListener traceView;
    public StrokeGuide strokeGuide;
    public ProgressTracker progressTracker;
    public View colorPreview;
    public ColorPreviewHolder colorPreviewHolder;

    public DrawController(BaseScreen screen, LetterData letter, DrawListener listener) {
        this.activity = screen.getHostActivity();
        this.letter = letter;
        this.listener = listener;
    }

    /**
     * Puts the markers on the points of the stroke that are still to be traced.
     */
    public final void showNextPoints(int strokeIndex, int pointIndex) {
        ArrayList<Point> points = letter.strokes.get(strokeIndex).points;
        strokeGuide.place(points, pointIndex);
    }

    /**
     * Counts a traced point. When a new stroke begins, its markers replace those of the last one.
     */
    public final void pointTraced(int strokeIndex, int pointIndex) {
        if (pointIndex == 0) {
            strokeGuide.createMarkers(letter.strokes.get(strokeIndex).points.size());
        }
        showNextPoints(strokeIndex, pointIndex);
        progressTracker.advance();
    }

    /**
     * Every point is traced: shows the finished letter.
     */
    public final void letterCompleted() {
        colorPreviewHolder.show();
    }
}
