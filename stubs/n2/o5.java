// Stand-in for Play services' failed-connection listener interface (obfuscated name in the first
// commit).
package n2;

public interface o5 {
    void a(a2.b_2 result);
}
