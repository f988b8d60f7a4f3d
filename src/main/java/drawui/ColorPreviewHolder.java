package drawui;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.google.android.gms.internal.measurement.p3_2;
import com.lorvoro.mozhi101.shared.MPAppSession;

import app.delegate.MultiModeDelegate;
import base.HostActivity;
import geometry.GridScaler;

/**
 * Shows the finished letter in the brush colour once every point is traced, and completes the
 * letter after a pause (DelayedUpdateRunnable kind 1).
 */
public final class ColorPreviewHolder {
    public final DrawController controller;

    private final HostActivity activity;
    private final RelativeLayout drawView;
    private final GridScaler scaler;

    public ColorPreviewHolder(HostActivity activity, RelativeLayout drawView, int size, DrawController controller) {
        this.activity = activity;
        this.drawView = drawView;
        this.controller = controller;
        this.scaler = new GridScaler(size, controller.letter.traceWidth);
    }

    /**
     * Lays the whole letter in the current brush colour over the drawing.
     */
    public final void show() {
        drawView.addView(new LetterBackgroundView(activity, scaler, controller.letter, controller.traceView.paint.getColor(), 1f));
        drawView.postDelayed(new DelayedUpdateRunnable(1, this), 1500);
    }

    /**
     * The letter is done: the success sound when the completion sound is on, then the
     * notification permission when the flag asks for it and it is not yet granted.
     */
    public final void complete() {
        MPAppSession session = MPAppSession.fromActivity(activity);
        String sound = ((Context) session.getRepository().k).getSharedPreferences(p3_2.p, Context.MODE_PRIVATE)
                .getString("store_key_comp_sound", "Yes");
        if (sound.equals("Yes")) {
            session.getSoundPlayer().playSuccess();
        }
        if (((MultiModeDelegate) session.getDataHelper()).isNotiPermEnabled()
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1952);
        }
    }
}
