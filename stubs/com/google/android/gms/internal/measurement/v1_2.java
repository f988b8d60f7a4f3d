// Stand-in for Play services' Tasks helper (obfuscated name in the first commit): builds tasks
// from a call run on an executor, or from a ready result.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import o2.i_2;

public final class v1_2 {

    /** Tasks.call: runs the call on the executor; the task completes with its result or failure. */
    public static i_2 d(Executor executor, Callable call) {
        i_2 task = new i_2();
        executor.execute(() -> {
            try {
                task.b(call.call(), null);
            } catch (Exception ex) {
                task.b(null, ex);
            }
        });
        return task;
    }

    /** Tasks.forResult: a task already completed with the value. */
    public static i_2 i(Object value) {
        i_2 task = new i_2();
        task.b(value, null);
        return task;
    }
}
