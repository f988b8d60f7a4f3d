// Stand-in for Play Billing's bundled unmodifiable list iterator (obfuscated name in the first
// commit). Only its type is used: q2_2.k is read and not iterated.
package com.google.android.gms.internal.play_billing;

public final class o2_2 {
}
