// Stand-in for the window-insets builder for API 29 (obfuscated name in the first commit).
package q;

public class g0_2 extends f0_2 {
}
