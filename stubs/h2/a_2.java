// Stand-in for Play services' precondition helper (obfuscated name in the first commit).
package h2;

public final class a_2 {
    /** checkNotNull: returns the reference, or throws NullPointerException when it is null. */
    public static Object f(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
