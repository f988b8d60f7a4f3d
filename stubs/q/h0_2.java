// Stand-in for the window-insets builder for API 30 and up (obfuscated name in the first commit).
package q;

public final class h0_2 extends g0_2 {
}
