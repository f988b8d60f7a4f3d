// Stand-in for Play services' OnCompleteListener (obfuscated name in the first commit): told when
// a task has finished.
package o2;

public interface c_2 {
    void a(i_2 task);
}
