// Stand-in for the measurement component that the mode-25 delegate wraps (obfuscated name in the
// first commit); nothing in the app calls into it.
package n2;

public final class w3_2 {
}
