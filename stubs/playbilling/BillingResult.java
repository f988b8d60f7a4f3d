// Stand-in for Play Billing's BillingResult and its builder (renamed in the first commit): a
// response code with its debug message.
package playbilling;

public final class BillingResult {
    public int responseCode;
    public String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public static BillingResult newBuilder() {
        return new BillingResult(0, "");
    }

    public final BillingResult build() {
        return new BillingResult(responseCode, debugMessage);
    }

    @Override
    public final String toString() {
        return "Response Code: " + responseCode + ", Debug Message: " + debugMessage;
    }
}
