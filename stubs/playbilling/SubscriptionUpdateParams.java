// Stand-in for Play Billing's BillingFlowParams.SubscriptionUpdateParams (renamed in the first
// commit): the purchase a new one replaces.
package playbilling;

public final class SubscriptionUpdateParams {
    public String oldSkuPurchaseToken;
    public int prorationMode;
    public int replacementMode;
    public String originalExternalTransactionId;
}
