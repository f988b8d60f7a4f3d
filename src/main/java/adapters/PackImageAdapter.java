/*
 * Feeds a grid with one ImageView per bitmap of the list, in list order; the count, items and ids
 * all come from the list, and each item's id is its position.
 */
package adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * The pack images of the purchase popup's grid, one square image per cell.
 */
public final class PackImageAdapter extends BaseAdapter {
    public final Context context;
    public final List<Bitmap> images;

    public PackImageAdapter(Context context, List<Bitmap> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public final int getCount() {
        return images.size();
    }

    @Override
    public final Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A view recycled by the grid is reused and only its bitmap is swapped; the cast expects
        // the grid to recycle only views this adapter made.
        ImageView view = (ImageView) convertView;
        if (view == null) {
            view = new ImageView(context);
            // Adjusting bounds lets the view size itself to keep the bitmap's aspect ratio.
            view.setAdjustViewBounds(true);
        }
        view.setImageBitmap(images.get(position));
        return view;
    }
}
