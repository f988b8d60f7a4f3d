// Stand-in for Play Billing's bundled immutable list (obfuscated name in the first commit): a
// fixed list of elements.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;

public class q2_2 extends AbstractList<Object> {
    /** The shared iterator of the empty list. */
    public static final o2_2 k = new o2_2();

    private final Object[] elements;

    public q2_2(Object... elements) {
        this.elements = elements;
    }

    @Override
    public final Object get(int index) {
        return elements[index];
    }

    @Override
    public final int size() {
        return elements.length;
    }
}
