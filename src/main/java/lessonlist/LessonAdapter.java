package lessonlist;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;
import com.bumptech.glide.c_2;
import com.lorvoro.telugu101.R;

import java.util.List;
import java.util.Set;

import app.billing.ActionClickListener;
import app.billing.BillingErrorHandler;
import app.billing.IapPopup;
import app.billing.LessonsMenuFragment;
import base.LanguageConfig;
import images.PackImageSource;
import model.LessonItem;
import toolbar.ToolbarHandler;

/**
 * The lessons grid: each category's header across the row, then its letters with their
 * placeholder image and lock. An open letter opens the draw screen; a locked one offers the pack
 * that unlocks its category. The handler must be a LessonsMenuFragment, whose popup, purchase
 * manager and image cache the grid uses.
 */
public final class LessonAdapter extends RecyclerView.Adapter<LessonAdapter.Holder> {
    public final Context context;
    public final List<LessonItem> lessons;
    public final ToolbarHandler handler;
    public final PackImageSource images;
    public Set<String> purchasedSkus;

    public LessonAdapter(Context context, List<LessonItem> lessons, ToolbarHandler handler) {
        this.context = context;
        this.lessons = lessons;
        this.handler = handler;
        this.images = new PackImageSource(context, ((LessonsMenuFragment) handler).imageCache, null);
    }

    public final int viewTypeAt(int position) {
        return lessons.get(position).viewType;
    }

    /**
     * A letter is open when it is free or an owned SKU unlocks its category.
     */
    public final boolean isOpen(LessonItem item) {
        return item.free || c_2.g(purchasedSkus, LanguageConfig.languages.get(item.category));
    }

    @Override
    public final int getItemViewType(int position) {
        return viewTypeAt(position);
    }

    @Override
    public final int getItemCount() {
        return lessons.size();
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 3 ? R.layout.item_lesson_header : R.layout.item_lesson_letter;
        return new Holder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        LessonItem item = lessons.get(position);
        holder.item = item;
        if (item.viewType == 3) {
            ((TextView) holder.itemView.findViewById(R.id.lesson_header_text)).setText(item.category);
            return;
        }
        ((ImageView) holder.itemView.findViewById(R.id.lesson_image)).setImageBitmap(images.image(item.category, item.letter));
        holder.itemView.findViewById(R.id.lesson_lock).setVisibility(isOpen(item) ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(holder);
    }

    /**
     * Shows the purchase popup for the SKU that unlocks the category: its title, description and
     * store price with the buy button, or the query failure when the store has no details for it.
     */
    public final void offerPack(String category) {
        LessonsMenuFragment fragment = (LessonsMenuFragment) handler;
        String sku = LanguageConfig.languages.get(category).get(0);
        IapPopup popup = fragment.dialog;
        popup.popupWindow.showAtLocation(popup.anchorView, Gravity.CENTER, 0, 0);

        // The error handler carries the pack id, which the popup's messages show the images of.
        BillingErrorHandler errors = new BillingErrorHandler(fragment, category);
        SkuDetails details = fragment.purchaseManager.skuDetails.get(sku);
        if (details == null) {
            errors.reportError(1);
            return;
        }
        popup.showPurchase(sku, details.getPrice(), category, new ActionClickListener(0, errors, sku));
    }

    /**
     * One cell; a tap on a letter opens it or offers its pack.
     */
    public final class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public LessonItem item;

        public Holder(View itemView) {
            super(itemView);
        }

        @Override
        public final void onClick(View view) {
            if (isOpen(item)) {
                handler.startDraw(item.category, item.letter);
            } else {
                offerPack(item.category);
            }
        }
    }
}
