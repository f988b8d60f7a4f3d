// Stand-in for Play Billing's SkuDetails: a store product as JSON in the field `b`.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkuDetails {
    public final JSONObject b = new JSONObject();

    /**
     * Unlike the library's SkuDetails, which parses a JSON string, this stub builds its JSON from
     * four values.
     */
    public SkuDetails(String sku, String type, String title, String price) {
        try {
            b.put("productId", sku).put("type", type).put("title", title).put("price", price);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public final String getSku() {
        return b.optString("productId");
    }

    public final String getType() {
        return b.optString("type");
    }

    public final String getPrice() {
        return b.optString("price");
    }
}
