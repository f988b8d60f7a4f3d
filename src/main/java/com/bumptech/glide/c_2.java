package com.bumptech.glide;

import com.google.android.gms.internal.play_billing.t1_2;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import playbilling.BillingResult;

/**
 * Small helpers of the app.
 */
public final class c_2 {

    /**
     * A new map holding the one entry.
     */
    public static HashMap mapOf(Object key, Object value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    public static void checkNotNull(Object object) {
        if (object == null) {
            throw new NullPointerException("Argument must not be null");
        }
    }

    /**
     * True when one of the SKUs that unlock a category is owned. A category without SKUs has none.
     */
    public static boolean g(Set owned, List skus) {
        if (skus == null) {
            return false;
        }
        for (Object sku : skus) {
            if (owned.contains(sku)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A billing log entry for the billing client's logger.
     */
    public static t1_2 z(int code, int operation, BillingResult result) {
        return new t1_2(code, operation, result);
    }
}
