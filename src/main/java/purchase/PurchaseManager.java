package purchase;

import android.content.Context;
import android.text.TextUtils;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.gms.internal.measurement.p3_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.billing.BillingErrorHandler;
import app.billing.FragmentCallbacks;
import base.LanguageConfig;
import l0.EventLogger;
import playbilling.BillingClient;
import playbilling.BillingResult;

/**
 * The store's side of the letter packs: connects the billing client, keeps the details of the
 * packs' SKUs and the owned SKUs, and stores the owned ones under `store_key_purchased_skus`
 * joined by ";;". The listener (the showing lessons screen) hears of every change.
 */
public final class PurchaseManager implements PurchasesUpdatedListener, BillingClientStateListener,
        SkuDetailsResponseListener, PurchasesResponseListener {

    public final Context context;
    public final EventLogger eventLogger;
    public final BillingClient billingClient;
    public final HashMap<String, SkuDetails> skuDetails = new HashMap<>();
    public final HashSet<String> ownedSkus = new HashSet<>();
    /** Shows the failures of the purchase that runs. */
    public BillingErrorHandler errorHandler;
    public FragmentCallbacks listener;

    public PurchaseManager(Context context, EventLogger eventLogger) {
        this.context = context;
        this.eventLogger = eventLogger;
        this.billingClient = new BillingClient(context, this);
        billingClient.startConnection(this);
    }

    /**
     * A copy of the SKUs owned at the last query or purchase.
     */
    public final Set<String> getOwnedSkus() {
        return new HashSet<>(ownedSkus);
    }

    /**
     * Shows the store failure in the purchase popup.
     */
    public final void reportFailure() {
        errorHandler.reportError(3);
    }

    public final void reconnect() {
        billingClient.startConnection(this);
    }

    /**
     * Once connected, asks for the details of every SKU that unlocks a category and for the owned
     * purchases.
     */
    @Override
    public final void onBillingSetupFinished(BillingResult result) {
        if (result.responseCode != 0) {
            return;
        }
        ArrayList<String> skus = new ArrayList<>();
        for (List<String> categorySkus : LanguageConfig.languages.values()) {
            skus.addAll(categorySkus);
        }
        billingClient.querySkuDetails("inapp", skus, this);
        billingClient.queryPurchases("inapp", this);
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult result, List<SkuDetails> details) {
        for (SkuDetails detail : details) {
            skuDetails.put(detail.getSku(), detail);
        }
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        ownedSkus.clear();
        addOwned(purchases);
    }

    /**
     * A finished purchase adds its SKUs; a failed one changes nothing (the launch reported it).
     */
    @Override
    public final void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        if (result.responseCode == 0 && purchases != null) {
            addOwned(purchases);
        }
    }

    private void addOwned(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            ownedSkus.addAll(purchase.getSkus());
        }
        context.getSharedPreferences(p3_2.p, Context.MODE_PRIVATE).edit()
                .putString("store_key_purchased_skus", TextUtils.join(";;", ownedSkus)).apply();
        if (listener != null) {
            listener.refreshLessons();
        }
    }
}
