package com.bumptech.glide;

import android.content.Context;

/**
 * Screen size helpers and the remote-config start-up step.
 */
public final class e_2 {

    /**
     * The screen width in pixels.
     */
    public static int screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The screen height in pixels.
     */
    public static int screenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Start-up step: hands the application context to remote config.
     */
    public static void initRemoteConfig(Context context) {
        s3.c_2.c(context.getApplicationContext());
    }
}
