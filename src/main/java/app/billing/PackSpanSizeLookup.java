package app.billing;

import layout.SpanLookup;

/**
 * Items of view type 3 span the full row; all other items take one span.
 */
public final class PackSpanSizeLookup extends SpanLookup {
    public final PacksFragment activity;

    public final int spanCount;

    public PackSpanSizeLookup(PacksFragment activity, int spanCount) {
        this.activity = activity;
        this.spanCount = spanCount;
    }


    @Override
    public final int spanSize(int position) {
        return 3 == this.activity.adapter.viewTypeAt(position) ? this.spanCount : 1;
    }
}
