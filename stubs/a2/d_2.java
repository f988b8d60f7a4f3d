// Stand-in for Play services' availability constants (obfuscated name in the first commit): a is
// the client library's version code sent with service requests.
package a2;

public final class d_2 {
    public static final int a = 12451000;
}
