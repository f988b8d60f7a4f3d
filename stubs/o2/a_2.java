// Stand-in for Play services' task Continuation (obfuscated name in the first commit): gets the
// finished task and returns the next task.
package o2;

public interface a_2 {
    Object a(i_2 task);
}
