package storage;

import android.content.Context;

/**
 * The app's file access, made once per session.
 */
public final class FileHelper {
    public final Context context;

    public FileHelper(Context context) {
        this.context = context;
    }
}
