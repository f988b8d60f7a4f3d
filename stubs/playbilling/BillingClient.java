// Stand-in for Play Billing's BillingClient implementation (renamed in the first commit): a store
// that holds a small product list, answers queries from it, owns nothing and answers every
// purchase unpaid. Only a test's own markOwned call makes a SKU owned.
package playbilling;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.gms.internal.measurement.p3_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import l0.AnalyticsLogger;

public final class BillingClient {
    /** The store data: SKU, type, title, price. */
    private static final String[][] PRODUCTS = {{"consonants_pack", "inapp", "Consonants", "$0.99"}};

    private static final HashSet<String> owned = new HashSet<>();
    private static Context ownedIn;

    public final Context context;
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    /** The billing log. */
    public final p3_2 logger;
    public final PurchasesUpdatedListener purchasesUpdatedListener;
    public final String libraryVersion = "5.2.1";
    public boolean subscriptionsSupported;
    public boolean extraParamsSupported;
    public boolean multiItemSupported;
    public boolean productDetailsSupported;
    public boolean offerTokenSupported;
    public boolean skuPackageNameSupported;
    public boolean pendingPurchasesEnabled;
    public boolean alternativeBillingEnabled;
    private boolean connected;

    /**
     * A client of a new application starts with nothing owned.
     */
    public BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context.getApplicationContext();
        this.logger = new p3_2(this.context, (AnalyticsLogger) null);
        this.purchasesUpdatedListener = listener;
        if (this.context != ownedIn) {
            owned.clear();
            ownedIn = null;
        }
    }

    /**
     * Test API: marks the SKU owned for this application's clients, as if it had been bought.
     */
    public static void markOwned(Context context, String sku) {
        Context app = context.getApplicationContext();
        if (app != ownedIn) {
            owned.clear();
            ownedIn = app;
        }
        owned.add(sku);
    }

    public final boolean isReady() {
        return connected;
    }

    /**
     * Connects, then reports the service's features and the setup result on the UI thread.
     */
    public final void startConnection(BillingClientStateListener listener) {
        uiHandler.post(() -> {
            connected = true;
            subscriptionsSupported = true;
            extraParamsSupported = true;
            multiItemSupported = true;
            productDetailsSupported = true;
            offerTokenSupported = true;
            skuPackageNameSupported = true;
            listener.onBillingSetupFinished(BillingResults.OK);
        });
    }

    /**
     * The details of the listed products of that type among the SKUs, on the UI thread.
     */
    public final void querySkuDetails(String type, List<String> skus, SkuDetailsResponseListener listener) {
        uiHandler.post(() -> {
            ArrayList<SkuDetails> details = new ArrayList<>();
            for (String[] product : PRODUCTS) {
                if (product[1].equals(type) && skus.contains(product[0])) {
                    details.add(new SkuDetails(product[0], product[1], product[2], product[3]));
                }
            }
            listener.onSkuDetailsResponse(BillingResults.OK, details);
        });
    }

    /**
     * The owned products of that type (only those a test marked), on the UI thread.
     */
    public final void queryPurchases(String type, PurchasesResponseListener listener) {
        uiHandler.post(() -> {
            ArrayList<Purchase> purchases = new ArrayList<>();
            for (String[] product : PRODUCTS) {
                if (product[1].equals(type) && owned.contains(product[0])) {
                    purchases.add(new Purchase(product[0]));
                }
            }
            listener.onQueryPurchasesResponse(BillingResults.OK, purchases);
        });
    }

    /**
     * The store's answer to a buy request: it takes no payment, so the purchase stays unpaid and
     * the answer is BILLING_UNAVAILABLE (3).
     */
    public final Bundle buyIntent(String sku, String type) {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", 3);
        answer.putString("DEBUG_MESSAGE", "No payment for " + sku + " (" + type + "): the purchase stays unpaid.");
        return answer;
    }

    /**
     * Runs the request at once; the returned future holds its answer.
     */
    public final <T> Future<T> execute(Callable<T> request, long timeoutMillis, Runnable onTimeout, Handler handler) {
        FutureTask<T> task = new FutureTask<>(request);
        task.run();
        return task;
    }
}
