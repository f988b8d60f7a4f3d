// Stand-in for Play services' connection result (obfuscated name in the first commit): k is the
// status code, 0 for success.
package a2;

public final class b_2 {
    public final int k;

    public b_2(int statusCode) {
        this.k = statusCode;
    }
}
