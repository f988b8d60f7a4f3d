// Stand-in for Play services' Task (obfuscated name in the first commit): a result that completes
// once, with the chaining calls the remote-config start-up uses. Work waiting on an unfinished task
// runs when it completes.
package o2;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class i_2 {
    private boolean complete;
    private Object result;
    private Exception failure;
    private final ArrayList<Runnable> waiting = new ArrayList<>();

    /** Completes the task with a result, or with a failure when error is not null. */
    public final void b(Object value, Exception error) {
        ArrayList<Runnable> ready;
        synchronized (this) {
            complete = true;
            result = value;
            failure = error;
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable work : ready) {
            work.run();
        }
    }

    /** The result; null while the task is unfinished or failed. */
    public final synchronized Object f() {
        return result;
    }

    /** The failure, or null. */
    public final synchronized Exception e() {
        return failure;
    }

    /** Whether the task completed without a failure. */
    public final synchronized boolean g() {
        return complete && failure == null;
    }

    private void whenDone(Runnable work) {
        synchronized (this) {
            if (!complete) {
                waiting.add(work);
                return;
            }
        }
        work.run();
    }

    /** continueWithTask: runs the continuation on the executor once this task is done. */
    public final i_2 d(Executor executor, a_2 continuation) {
        i_2 next = new i_2();
        whenDone(() -> executor.execute(() -> next.follow(continuation, this)));
        return next;
    }

    /** onSuccessTask: as d, but a failure skips the continuation and is passed on. */
    public final i_2 j(Executor executor, a_2 continuation) {
        i_2 next = new i_2();
        whenDone(() -> {
            if (e() != null) {
                next.b(null, e());
            } else {
                executor.execute(() -> next.follow(continuation, this));
            }
        });
        return next;
    }

    /** addOnCompleteListener: the listener runs once this task is done. */
    public final i_2 h(c_2 listener) {
        whenDone(() -> listener.a(this));
        return this;
    }

    /** Completes this task as the task that the continuation returns for source completes. */
    private void follow(a_2 continuation, i_2 source) {
        try {
            i_2 inner = (i_2) continuation.a(source);
            inner.whenDone(() -> b(inner.f(), inner.e()));
        } catch (Exception ex) {
            b(null, ex);
        }
    }
}
