// Stand-in for Play Billing's billing log entry (obfuscated name in the first commit): the error
// code, the operation and the result.
package com.google.android.gms.internal.play_billing;

import playbilling.BillingResult;

public final class t1_2 {
    public final int code;
    public final int operation;
    public final BillingResult result;

    public t1_2(int code, int operation, BillingResult result) {
        this.code = code;
        this.operation = operation;
        this.result = result;
    }

    @Override
    public final String toString() {
        return "code " + code + ", operation " + operation + ": " + result;
    }
}
