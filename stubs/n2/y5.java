// Stand-in for the measurement session component (obfuscated name in the first commit): j is the
// service; n() checks that the call runs on the service's worker thread, r() that the components
// the session steps use exist.
package n2;

public final class y5 {
    public final f4 j;

    public y5(f4 service) {
        this.j = service;
    }

    public final void n() {
        if (Thread.currentThread() != j.worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public final void r() {
        f4.i(j.q);
        f4.j(j.y);
    }
}
