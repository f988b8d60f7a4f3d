// Stand-in for Play Billing's buy-intent request with extra parameters (renamed in the first
// commit): asks the client's store for the buy intent of the product.
package playbilling;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class BuyIntentCallable implements Callable<Bundle> {
    public final BillingClient client;
    public final int apiVersion;
    public final String productId;
    public final String skuType;
    public final BillingFlowParams params;
    public final Bundle extraParams;

    public BuyIntentCallable(BillingClient client, int apiVersion, String productId, String skuType, BillingFlowParams params, Bundle extraParams) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.productId = productId;
        this.skuType = skuType;
        this.params = params;
        this.extraParams = extraParams;
    }

    @Override
    public final Bundle call() {
        return client.buyIntent(productId, skuType);
    }
}
