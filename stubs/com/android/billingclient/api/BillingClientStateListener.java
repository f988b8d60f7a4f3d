// Stand-in for Play Billing's BillingClientStateListener: the end of the connection setup.
package com.android.billingclient.api;

import playbilling.BillingResult;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult result);
}
