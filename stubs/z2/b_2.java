// Stand-in for Firebase Analytics' ConsentType (obfuscated name in the first commit): the consent
// kinds the app sets.
package z2;

public enum b_2 {
    AD_STORAGE,
    ANALYTICS_STORAGE
}
