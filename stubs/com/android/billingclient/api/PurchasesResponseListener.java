// Stand-in for Play Billing's PurchasesResponseListener: the answer to an owned-purchases query.
package com.android.billingclient.api;

import java.util.List;

import playbilling.BillingResult;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases);
}
