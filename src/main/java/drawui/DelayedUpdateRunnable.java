/*
 * Runs a deferred step chosen by kind. Kind 0 clears a TouchHighlightListener's active flag and
 * redraws it. Any other kind works on a ColorPreviewHolder: it replays the current letter's sound
 * if the draw screen is still attached and the setting allows it, then calls complete() on the
 * holder.
 */
package drawui;

import android.content.Context;

import com.lorvoro.mozhi101.shared.MPAppSession;
import com.google.android.gms.internal.measurement.p3_2;

public final class DelayedUpdateRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedUpdateRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                TouchHighlightListener highlighted = (TouchHighlightListener) target;
                highlighted.active = false;
                highlighted.invalidate();
                return;
            }
            // The holder's controller listener is cast to DrawFragment, so this kind only works
            // when the controller was built by DrawFragment.
            default: {
                ColorPreviewHolder holder = (ColorPreviewHolder) target;

                DrawFragment draw = (DrawFragment) holder.controller.listener;
                // Replays only when isAdded() holds and "store_key_rep_pro" is "Yes". A missing setting
                // counts as "Yes".
                if (draw.isAdded()) {
                    boolean repProEnabled = ((Context) MPAppSession.fromActivity(draw.getHostActivity()).getRepository().k)
                            .getSharedPreferences(p3_2.p, Context.MODE_PRIVATE)
                            .getString("store_key_rep_pro", "Yes").equals("Yes");
                    if (repProEnabled)
                        draw.playCurrentLetter();
                }
                // complete() runs whether or not the sound was replayed, including when the
                // fragment is no longer attached.
                holder.complete();
            }
        }

    }
}
