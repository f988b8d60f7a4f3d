// Stand-in for a Firebase Remote Config call step (obfuscated name in the first commit): mode 0,
// the one the app uses, stores the config settings.
package s3;

import java.util.concurrent.Callable;

public final class a_2 implements Callable {
    private final int mode;
    private final c_2 config;
    private final s1.f_2 settings;

    public a_2(int mode, c_2 config, s1.f_2 settings) {
        this.mode = mode;
        this.config = config;
        this.settings = settings;
    }

    @Override
    public final Object call() {
        switch (mode) {
            case 0:
                config.f.g.b(settings);
                break;
        }
        return null;
    }
}
