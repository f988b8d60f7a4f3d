// Stand-in for Play Billing's bundled regular immutable list (obfuscated name in the first
// commit): `n` is the empty list.
package com.google.android.gms.internal.play_billing;

public final class b_2 extends q2_2 {
    public static final b_2 n = new b_2();
}
