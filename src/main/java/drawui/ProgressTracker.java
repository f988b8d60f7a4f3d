package drawui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import base.HostActivity;
import com.lorvoro.telugu101.R;

/**
 * Counts the traced points of the letter on a bar below the drawing area, and tells the controller
 * when the last one is traced.
 */
public final class ProgressTracker {
    public DrawController controller;
    public final ProgressBar bar;

    public ProgressTracker(HostActivity activity, View root, int totalPoints) {
        bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        bar.setMax(totalPoints);
        ViewGroup layout = (ViewGroup) root;
        layout.addView(bar, layout.indexOfChild(root.findViewById(R.id.draw_view)) + 1,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public final void advance() {
        bar.setProgress(bar.getProgress() + 1);
        if (bar.getProgress() == bar.getMax()) {
            controller.letterCompleted();
        }
    }
}
