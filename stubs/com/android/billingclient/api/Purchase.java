// Stand-in for Play Billing's Purchase: an owned product.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;

public final class Purchase {
    public final String sku;

    public Purchase(String sku) {
        this.sku = sku;
    }

    public final ArrayList<String> getSkus() {
        return new ArrayList<>(Collections.singletonList(sku));
    }
}
