// Stand-in for Firebase Analytics' ConsentStatus (obfuscated name in the first commit). The order
// matters: the app maps ordinal 0 to "granted" and 1 to "denied".
package z2;

public enum a_2 {
    GRANTED,
    DENIED
}
