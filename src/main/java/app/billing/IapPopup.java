/*
 * Builds and drives a purchase popup. The constructor inflates the layout, sizes the image grid
 * and the container from the screen size, and starts in a loading state with the buy button
 * invisible and the cancel link gone. showPurchase switches to an offer with a price and a buy
 * listener. showMessage switches to a plain message with only the cancel link, either directly or
 * through a PopupTask posted to the UI thread when the config flag is set. Both end in
 * showPackImages, which splits sixteen requested images among related packs and remembers the last
 * pack it loaded.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvoro.telugu101.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import adapters.PackImageAdapter;
import base.HostActivity;
import common.PackCatalog;
import l0.AnalyticsLogger;
import l0.EventLogger;
import images.PackImageSource;
import popup.BasePopup;
import popup.PopupClickHandler;
import ui.ViewStyler;

/**
 * When pack images are enabled, showPackImages reads the host fragment's image cache.
 */
public final class IapPopup extends BasePopup {

    public final Activity activity;
    public final EventLogger analytics;
    public final boolean imagesEnabled;
    public View rootView;
    public final AnalyticsLogger config;
    public final LessonsMenuFragment host;
    public GridView imageGrid;
    /**
     * Pack id last loaded into the grid. It stays null until the first load, and showPackImages
     * returns early when asked for the same id again.
     */
    public String currentPackId;
    public TextView messageText;
    public View purchaseButtonContainer;
    public TextView cancelPurchase;

    public IapPopup(HostActivity context, ViewGroup activityRoot, EventLogger analytics, AnalyticsLogger catalog, LessonsMenuFragment interactions) {
        super(context, activityRoot);
        this.activity = context;
        this.analytics = analytics;
        // The flag is read once into a final field, so it holds for this popup's whole life.
        this.imagesEnabled = catalog.isIapPackImgEnabled();

        this.config = catalog;
        this.host = interactions;


        // Inflated without a parent; the view is attached at the end of the constructor through
        // popupView.addView.
        this.rootView = ((LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_iap_popup, (ViewGroup) null);
        this.imageGrid = (GridView) this.rootView.findViewById(R.id.pack_image_grid_view);
        int gridSize = 0;
        if (this.imagesEnabled) {
            // Integer arithmetic: if e_2.screenWidth gives 1080, gridSize is 432 and the bottom
            // margin is 432 / 5 = 86.
            gridSize = com.bumptech.glide.e_2.screenWidth(context) * 2 / 5;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridSize, gridSize);
            params.setMargins(0, 0, 0, gridSize / 5);
            this.imageGrid.setLayoutParams(params);
        } else {
            // When images are disabled, gridSize stays 0, so the container height below is only
            // half the screen height.
            this.imageGrid.setVisibility(View.GONE);
        }

        this.messageText = (TextView) this.rootView.findViewById(R.id.message_text);
        this.messageText.setText(context.getResources().getString(R.string.loading));

        this.purchaseButtonContainer = this.rootView.findViewById(R.id.purchase_button_container);
        // INVISIBLE rather than GONE keeps the button's space reserved while loading, until
        // showPurchase reveals it.
        this.purchaseButtonContainer.setVisibility(View.INVISIBLE);
        this.cancelPurchase = (TextView) this.rootView.findViewById(R.id.cancel_purchase);
        this.cancelPurchase.setVisibility(View.GONE);
        // A tap on the cancel link logs the dismiss event and closes popupWindow through
        // PopupClickListener kind 0.
        this.cancelPurchase.setOnClickListener(new PopupClickListener(0, this));

        View popupContainer = this.rootView.findViewById(R.id.popup_container);
        // For example, an e_2.screenWidth of 1080 gives a width of 972. The height is gridSize
        // plus half of e_2.screenHeight.
        popupContainer.setLayoutParams(new FrameLayout.LayoutParams(com.bumptech.glide.e_2.screenWidth(context)  * 9 / 10, gridSize + com.bumptech.glide.e_2.screenHeight(context) / 2));
        // The existing paint flags are kept and the underline is added.
        this.cancelPurchase.setPaintFlags(this.cancelPurchase.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        ViewStyler.styleBackground(context, popupContainer);
        ViewStyler.styleBackground(context, this.rootView.findViewById(R.id.purchase_button));
        this.messageText.setTypeface(Typeface.create("serif", Typeface.NORMAL));
        ((TextView) this.rootView.findViewById(R.id.buy_text)).setTypeface(ViewStyler.loadTypeface(context, "fonts/SpectralSC-Bold.ttf"));
        ViewStyler.styleText(context, this.cancelPurchase);
        this.popupView.addView(this.rootView);
        this.rootView.setOnClickListener(new PopupClickHandler(this, 0));
    }



    /**
     * Shows an offer: formats the message, wires the buy listener to the whole button container,
     * hides the cancel link and loads images for packsResId.
     */
    public final void showPurchase(String storeProductId, String price, String packsResId, View.OnClickListener listener) {
        // TextUtils.isEmpty(null) is true, so the message is always iap_purchase_message filled
        // with the product's title, its description and the given price.
        String message = TextUtils.isEmpty(null) ? this.context.getResources().getString(R.string.iap_purchase_message, PackCatalog.productTitles.get(storeProductId), PackCatalog.productDescriptions.get(storeProductId), price) : null;

        this.messageText.setText(message);

        this.purchaseButtonContainer.setOnClickListener(listener);
        this.purchaseButtonContainer.setVisibility(View.VISIBLE);
        this.cancelPurchase.setVisibility(View.GONE);
        this.showPackImages(packsResId);
    }

    /**
     * The analytics argument is the event name to log. With the flag on, PopupTask kind 0 repeats
     * the else branch's steps on the UI thread. Otherwise the views are changed on the caller's
     * thread.
     */
    public final void showMessage(String message, String packsResId, String analytics) {
        if (this.config.isIapUitTEnabled()) {
            this.activity.runOnUiThread(new PopupTask(this,message,packsResId,analytics,0));
        } else {
            this.analytics.logEventName(analytics);
            this.messageText.setText(message);
            this.purchaseButtonContainer.setVisibility(View.GONE);
            this.cancelPurchase.setVisibility(View.VISIBLE);
            this.showPackImages(packsResId);
        }
    }

    /**
     * A null id hides the grid and logs nothing. With images disabled it logs m_ia_pi_0. With
     * images enabled it logs m_ia_pi_1 on every call, including repeat calls that return early.
     */
    public final void showPackImages(String packsResId) {

        if (packsResId == null) {
            this.imageGrid.setVisibility(View.GONE);
        } else {
            if (!this.imagesEnabled) {
                this.imageGrid.setVisibility(View.GONE);
                this.analytics.logEventName("m_ia_pi_0");
            } else {
                this.imageGrid.setVisibility(View.VISIBLE);
                this.analytics.logEventName("m_ia_pi_1");

                if (this.currentPackId != null && this.currentPackId.equals(packsResId)) {
                    return;
                }
                PackImageSource packMetaData = new PackImageSource(host.getHostContext(), host.imageCache, packsResId);
                ArrayList packs = new ArrayList();

                String packId = packMetaData.packId;

                // collect every pack that shares the first group of this pack
                String firstGroup = (String) ((List) PackCatalog.packGroups.get(packId)).get(0);
                // Only the first group is compared. For example, with A→[g1,g2], B→[g1] and
                // C→[g2], showing A collects A and B but not C. The order follows the map's
                // iteration order.
                Iterator entries = PackCatalog.packGroups.entrySet().iterator();

                while(entries.hasNext()) {
                    Map.Entry entry = (Map.Entry)entries.next();
                    if(((List) entry.getValue()).contains(firstGroup)) {
                        packs.add((String)entry.getKey());
                    }
                }
                // Moves the shown pack to the front so it gets the largest share below. For
                // example, [B,A,C] with A shown becomes [A,B,C], and A gets 8 images while B and C
                // get 4 each.
                if (packs.size() > 1 && packs.contains(packMetaData.packId)) {
                    packs.remove(packMetaData.packId);
                    packs.add(0, packMetaData.packId);
                }

                // sixteen images shared out among the packs
                ArrayList images = new ArrayList();
                // Five or more packs match no case, which leaves images empty and the grid blank.
                switch(packs.size()) {
                    case 1:
                        images.addAll(packMetaData.loadImages(16, (String) packs.get(0)));
                        break;
                    case 2:
                        images.addAll(packMetaData.loadImages(8, (String) packs.get(0)));
                        images.addAll(packMetaData.loadImages(8, (String) packs.get(1)));
                        break;
                    case 3:
                        images.addAll(packMetaData.loadImages(8, (String) packs.get(0)));
                        images.addAll(packMetaData.loadImages(4, (String) packs.get(1)));
                        images.addAll(packMetaData.loadImages(4, (String) packs.get(2)));
                        break;
                    case 4:
                        images.addAll(packMetaData.loadImages(4, (String) packs.get(0)));
                        images.addAll(packMetaData.loadImages(4, (String) packs.get(1)));
                        images.addAll(packMetaData.loadImages(4, (String) packs.get(2)));
                        images.addAll(packMetaData.loadImages(4, (String) packs.get(3)));
                }

                this.imageGrid.setAdapter(new PackImageAdapter(this.context, images));
                // Recorded only after the adapter is set, so the early-return check matches what
                // the grid shows.
                this.currentPackId = packsResId;
            }
        }
    }
}
