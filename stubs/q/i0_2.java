// Stand-in for the window-insets builder of the oldest platform levels (obfuscated name in the
// first commit); f0_2, g0_2 and h0_2 are the builders for API 20, 29 and 30 up, each extending
// the one before. The mode-1 delegate picks one by SDK level.
package q;

public class i0_2 {
}
