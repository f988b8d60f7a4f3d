// Stand-in for AndroidX core's NotificationManagerCompat (internal name in the first commit): holds
// the system NotificationManager and the shared side-channel queue that AlarmReceiver posts through.
package compat;

import android.app.NotificationManager;
import android.content.Context;

public class NotificationManagerHelper {

    /** Guards the creation of the one side-channel queue. */
    public static final Object sideChannelLock = new Object();

    /** The side-channel queue, created on first use under {@link #sideChannelLock}. */
    public static SideChannelQueue sideChannelQueue;

    /** The system notification manager that notify and cancel go to. */
    public final NotificationManager notificationManager;

    public NotificationManagerHelper(Context context) {
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
