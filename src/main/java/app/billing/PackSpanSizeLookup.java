/*
 * Gives items of view type 3 in the fragment's adapter the full span count, so each fills a row,
 * while every other item takes one column.
 */
package app.billing;

import androidx.recyclerview.widget.GridLayoutManager;

public final class PackSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final LessonsMenuFragment activity;

    public final int spanCount;

    public PackSpanSizeLookup(LessonsMenuFragment activity, int spanCount) {
        this.activity = activity;
        this.spanCount = spanCount;
    }


    @Override
    public final int getSpanSize(int position) {
        return 3 == this.activity.adapter.viewTypeAt(position) ? this.spanCount : 1;
    }
}
