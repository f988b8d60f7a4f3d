// Stand-in for Firebase's direct executor (obfuscated name in the first commit): runs each task at
// once on the calling thread.
package e3;

import java.util.concurrent.Executor;

public enum i_2 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
