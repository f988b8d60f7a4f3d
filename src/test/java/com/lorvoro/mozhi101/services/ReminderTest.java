/*
 * Checks the daily practice reminder under Robolectric. Resuming MainActivity schedules a single
 * ELAPSED_REALTIME_WAKEUP alarm aimed at AlarmReceiver, and its delay in days comes from the
 * remote value l_notif_inac_days. AlarmReceiver posts notification 1989 only when
 * POST_NOTIFICATIONS is granted, and opening that notification logs m_notif_l after m_launch. The
 * tests read results through the alarm and notification shadows and the event list kept on
 * FirebaseAnalytics.
 */
package com.lorvoro.mozhi101.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorvoro.mozhi101.MainActivity;
import com.lorvoro.telugu101.R;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    private static final String PERMISSION = "android.permission.POST_NOTIFICATIONS";
    /**
     * One day in milliseconds, 86,400,000; trigger times are compared in multiples of it.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private final Application app = RuntimeEnvironment.getApplication();

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /**
     * Grants the permission first so that the receiver really posts, then calls onReceive directly
     * instead of waiting for an alarm. Returns the notification with id 1989, or null if none was
     * posted.
     */
    private Notification post() {
        shadowOf(app).grantPermissions(PERMISSION);
        new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class));
        return notifications().getNotification(1989);
    }

    @Test
    public void resumeSchedulesAlarmForReceiverDaysAhead() {
        long before = SystemClock.elapsedRealtime();
        Robolectric.buildActivity(MainActivity.class).setup();

        assertTrue(FirebaseAnalytics.getInstance(app).eventNames.contains("l_notif_s"));
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms().getScheduledAlarms();
        assertEquals(1, scheduled.size());
        ShadowAlarmManager.ScheduledAlarm alarm = scheduled.get(0);
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
        // Taking three days off the trigger time must land between the clock before setup and the
        // clock now, which shows the alarm was set for elapsedRealtime plus 3 days while the
        // activity resumed.
        long from = alarm.getTriggerAtMs() - 3 * DAY;
        assertTrue(from >= before && from <= SystemClock.elapsedRealtime());
        assertTrue(shadowOf(alarm.operation).isBroadcast());
        assertEquals(new ComponentName(app, AlarmReceiver.class),
                shadowOf(alarm.operation).getSavedIntent().getComponent());
    }

    @Test
    public void inactiveDaysOfOneOrLessBecomeSevenAndReplaceTheAlarm() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Values 1 and 0 both give 7 days and 3 stays 3, so any value of one or less falls back to
        // seven. The first argument of assertEquals labels the case that fails.
        String[] values = {"1", "0", "3"};
        long[] expected = {7, 7, 3};
        for (int i = 0; i < values.length; i++) {
            // The new value is applied between pause and resume because the alarm is recomputed on
            // resume.
            controller.pause();
            s3.c_2.b().activate(Map.of("l_notif_inac_days", values[i]));
            controller.resume();
            List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms().getScheduledAlarms();
            // Exactly one alarm after each resume shows that each new alarm replaces the previous
            // one rather than being added beside it.
            assertEquals(1, scheduled.size());
            assertEquals(values[i], SystemClock.elapsedRealtime() + expected[i] * DAY,
                    scheduled.get(0).getTriggerAtMs());
        }
    }

    @Test
    public void resumeClearsPostedReminderWhenCosOn() {
        assertNotNull(post());
        // Only create runs before the flag is activated, so l_notif_cos is already true when start
        // and resume execute.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        s3.c_2.b().activate(Map.of("l_notif_cos", "true"));
        controller.start().resume();

        assertTrue(FirebaseAnalytics.getInstance(app).eventNames.contains("l_notif_c"));
        assertNull(notifications().getNotification(1989));
    }

    @Test
    public void receiverPostsReminderOnlyWithPermission() {
        // With the permission denied the receiver posts nothing; post() below then grants it and
        // the same call produces the notification.
        shadowOf(app).denyPermissions(PERMISSION);
        new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class));
        assertEquals(0, notifications().size());

        Notification notification = post();
        NotificationChannel channel = notifications().getNotificationChannels().get(0);
        assertEquals("reminder-channel-id", channel.getId());
        // The channel sound is the raw v2_success resource, addressed by an android.resource URI
        // built from the package name.
        assertEquals(Uri.parse("android.resource://" + app.getPackageName() + "/raw/v2_success"), channel.getSound());
        assertEquals("reminder-channel-id", notification.getChannelId());
        assertEquals("Practice makes perfect.", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals(R.drawable.ic_stat_name, notification.getSmallIcon().getResId());
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(new ComponentName(app, MainActivity.class), open.getComponent());
        // The content intent opens MainActivity with src_loc_notif set to true, and the next test
        // relies on that extra.
        assertTrue(open.getBooleanExtra("src_loc_notif", false));
    }

    @Test
    public void openingFromReminderLogsNotifLaunch() {
        Intent open = shadowOf(post().contentIntent).getSavedIntent();
        // Builds the activity from the notification's saved intent, just as tapping the
        // notification would.
        Robolectric.buildActivity(MainActivity.class, open).setup();

        List<String> events = FirebaseAnalytics.getInstance(app).eventNames;
        int launch = events.indexOf("m_launch");
        assertTrue(launch >= 0);
        // m_notif_l must come after m_launch in the event list, not merely be present.
        assertTrue(events.indexOf("m_notif_l") > launch);
    }
}
