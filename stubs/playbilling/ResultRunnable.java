// Stand-in for Play Billing's posted result runnable (renamed in the first commit): hands a launch
// result to the client's purchases listener. Only kind 4 (a billing-flow result) is posted.
package playbilling;

public final class ResultRunnable implements Runnable {
    public final int kind;
    public final BillingClient client;
    public final BillingResult result;

    public ResultRunnable(int kind, BillingClient client, BillingResult result) {
        this.kind = kind;
        this.client = client;
        this.result = result;
    }

    @Override
    public final void run() {
        client.purchasesUpdatedListener.onPurchasesUpdated(result, null);
    }
}
