// Stand-in for AndroidX core's NotificationManagerCompat.SideChannelManager (internal name in the
// first commit): a background handler that takes queued notify requests and posts them.
package compat;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

public class SideChannelQueue implements Handler.Callback {

    /** Receives {@link NotifyRequest} messages (what 0) on the queue's own thread. */
    public final Handler handler;

    private final NotificationManager notificationManager;

    public SideChannelQueue(Context context) {
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        HandlerThread thread = new HandlerThread("NotificationManagerCompat");
        thread.start();
        this.handler = new Handler(thread.getLooper(), this);
    }

    /** Hands a queued request on to the system notification manager. */
    @Override
    public final boolean handleMessage(Message message) {
        if (message.what != 0) {
            return false;
        }
        NotifyRequest request = (NotifyRequest) message.obj;
        notificationManager.notify(null, request.id, request.notification);
        return true;
    }
}
