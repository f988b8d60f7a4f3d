/*
 * Keeps one marker view per point of the stroke being traced inside the drawing view.
 * createMarkers swaps in a fresh set for a new stroke, and place moves the markers over the
 * stroke's points still to be traced. place only positions markers that createMarkers made, so it
 * must run after it. Markers that have no point left stay hidden.
 */
package drawui;

import android.view.View;
import android.widget.RelativeLayout;

import com.lorvoro.mozhi101.shared.MPAppSession;

import java.util.ArrayList;
import java.util.List;

import base.HostActivity;
import geometry.GridScaler;
import model.Point;

/**
 * The markers of the stroke being traced, one per point, each as wide as the brush.
 */
public final class StrokeGuide {
    /**
     * The markers now in the drawing view, in the order place assigns them points.
     */
    public final ArrayList<StrokeMarker> markers = new ArrayList<>();

    private final HostActivity activity;
    private final RelativeLayout drawView;
    private final GridScaler scaler;

    public StrokeGuide(HostActivity activity, RelativeLayout drawView, GridScaler scaler) {
        this.activity = activity;
        this.drawView = drawView;
        this.scaler = scaler;
    }

    /**
     * Replaces the markers with n new ones in the brush colour, hidden until placed.
     */
    public final void createMarkers(int n) {
        // The old stroke's markers leave the view before the list is cleared; otherwise they would
        // stay on screen with nothing tracking them.
        for (StrokeMarker marker : markers) {
            drawView.removeView(marker);
        }
        markers.clear();
        // The colour is read from the stored settings each time a new stroke begins.
        int color = MPAppSession.fromActivity(activity).getRepository().getBrushColor();
        // Each marker is a square whose side is the brush width rounded to whole pixels.
        int diameter = Math.round(scaler.strokeWidth);
        for (int i = 0; i < n; i++) {
            StrokeMarker marker = new StrokeMarker(activity, color);
            marker.setVisibility(View.INVISIBLE);
            drawView.addView(marker, new RelativeLayout.LayoutParams(diameter, diameter));
            markers.add(marker);
        }
    }

    /**
     * Shows the markers on points[from..], in order, and hides the rest.
     */
    public final void place(List<Point> points, int from) {
        // Half the rounded diameter, using integer division: a 25 px marker has radius 12.
        int radius = Math.round(scaler.strokeWidth) / 2;
        for (int i = 0; i < markers.size(); i++) {
            StrokeMarker marker = markers.get(i);
            // With 5 markers, 5 points and from 3, markers 0 and 1 go to points 3 and 4, and
            // markers 2 to 4 are hidden.
            if (from + i >= points.size()) {
                marker.setVisibility(View.INVISIBLE);
                continue;
            }
            Point point = points.get(from + i);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) marker.getLayoutParams();
            // The margins place the marker's top-left corner one radius up and left of the scaled
            // point, which centres the marker on it.
            params.leftMargin = Math.round(scaler.scaleX(point)) - radius;
            params.topMargin = Math.round(scaler.scaleY(point)) - radius;
            marker.setLayoutParams(params);
            marker.setVisibility(View.VISIBLE);
        }
    }
}
