// Stand-in for a Glide marker interface (obfuscated name in the first commit) that the app's
// delegate declares; it asks for no members.
package y0;

public interface d_2 {
}
