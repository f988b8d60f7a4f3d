// Stand-in for one level of the measurement logger (obfuscated name in the first commit): writes
// a message and its arguments to the Android log at its priority and keeps the lines it wrote.
package n2;

import android.util.Log;

import java.util.ArrayList;

public final class h3_2 {
    public final int priority;
    public final ArrayList<String> lines = new ArrayList<>();

    public h3_2(int priority) {
        this.priority = priority;
    }

    public final void a(String message) {
        write(message);
    }

    public final void b(Object arg, String message) {
        write(message + ": " + arg);
    }

    public final void c(String message, Object arg1, Object arg2) {
        write(message + ": " + arg1 + ", " + arg2);
    }

    public final void d(String message, Object arg1, Object arg2, Object arg3) {
        write(message + ": " + arg1 + ", " + arg2 + ", " + arg3);
    }

    private void write(String line) {
        lines.add(line);
        Log.println(priority, "FA", line);
    }
}
