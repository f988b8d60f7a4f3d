package lessonlist;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The spacing of the lessons grid: the same gap of 4 dp on every side of each cell.
 */
public final class LessonItemDecoration extends RecyclerView.ItemDecoration {
    public final int space;

    public LessonItemDecoration(Context context) {
        this.space = Math.round(4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
