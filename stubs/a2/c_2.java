// Stand-in for Play services' API feature descriptor (obfuscated name in the first commit); the
// app only passes arrays of them along.
package a2;

public final class c_2 {
}
