// Stand-in for the event-transport backend type (library internal as the first commit names it):
// what an event scheduler registers under a backend name.
package backends;

public interface Backend {
}
