// Stand-in for a measurement flag set (obfuscated name in the first commit), which the session
// start only fetches.
package com.google.android.gms.internal.measurement;

public final class y7 {
}
