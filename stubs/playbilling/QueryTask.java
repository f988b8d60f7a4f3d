// Stand-in for Play Billing's plain buy-intent request (renamed in the first commit): asks the
// client's store for the buy intent of the product, without extra parameters.
package playbilling;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class QueryTask implements Callable<Bundle> {
    public final BillingClient client;
    public final String productId;
    public final String skuType;
    public final int kind;

    public QueryTask(BillingClient client, String productId, String skuType, int kind) {
        this.client = client;
        this.productId = productId;
        this.skuType = skuType;
        this.kind = kind;
    }

    @Override
    public final Bundle call() {
        return client.buyIntent(productId, skuType);
    }
}
