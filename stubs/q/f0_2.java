// Stand-in for the window-insets builder for API 20 to 28 (obfuscated name in the first commit).
package q;

public class f0_2 extends i0_2 {
}
