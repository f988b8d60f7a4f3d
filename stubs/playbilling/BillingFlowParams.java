// Stand-in for Play Billing's BillingFlowParams (renamed in the first commit): the purchase request.
package playbilling;

import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.q2_2;

import java.util.ArrayList;

public final class BillingFlowParams {
    public boolean hasSkuPackageName;
    public String obfuscatedAccountId;
    public String obfuscatedProfileId;
    public SubscriptionUpdateParams subscriptionUpdateParams;
    public ArrayList<SkuDetails> skuDetailsList;
    public boolean offerPersonalized;
    public q2_2 productDetailsParamsList;
}
