// Stand-in for Play Billing's SkuDetailsResponseListener: the answer to a product query.
package com.android.billingclient.api;

import java.util.List;

import playbilling.BillingResult;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult result, List<SkuDetails> details);
}
