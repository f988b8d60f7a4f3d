// Stand-in for Play Billing's PurchasesUpdatedListener: the result of a purchase.
package com.android.billingclient.api;

import java.util.List;

import playbilling.BillingResult;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
}
