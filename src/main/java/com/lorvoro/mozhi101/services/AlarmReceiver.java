/*
 * Posts the practice reminder when the alarm set by MainActivity.onResume fires. After checking
 * that notifications may be shown, it creates the reminder channel on Android O and later. It then
 * fills a Notification.Builder step by step, branching by API level and copying defaults from a
 * bare Notification. The finished notification is posted under id 1989, which MainActivity cancels
 * on resume, or handed to a shared side-channel queue when its extras request that. Tapping it
 * opens MainActivity in a new task with the src_loc_notif extra.
 */
package com.lorvoro.mozhi101.services;

import platform.BuilderApi29;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.activity.c_2;
import androidx.core.content.ContextCompat;

import com.lorvoro.mozhi101.MainActivity;
import com.lorvoro.telugu101.R;
import com.google.android.gms.internal.measurement.q3_2;

import compat.ExtrasLock;
import compat.NotificationManagerHelper;
import compat.NotifyRequest;
import compat.SideChannelQueue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        int sdkInt = Build.VERSION.SDK_INT;

        // Below API 33 posting needs no runtime grant; from 33 on, a missing POST_NOTIFICATIONS
        // grant makes the whole method do nothing, so no channel is created either.
        if (sdkInt < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
            if (sdkInt >= Build.VERSION_CODES.O) {
                // Creating a channel whose id already exists does not change its sound or
                // importance, so later alarms keep the settings from the first creation.
                NotificationChannel channel = new NotificationChannel("reminder-channel-id", "Practice Reminder", NotificationManager.IMPORTANCE_DEFAULT);
                // Names the raw resource by type and name, while the builder sound below uses its
                // numeric id; both resolve to v2_success.
                Uri sound = Uri.parse("android.resource://" + context.getPackageName() + "/raw/v2_success");
                AudioAttributes attributes = Notification.AUDIO_ATTRIBUTES_DEFAULT;
                channel.setSound(sound, attributes);
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.createNotificationChannel(channel);
            }

            CharSequence contentText;
            String contentTextString;
            // API 24 and later get a different emoji sequence in the text than older versions; the
            // title is the same for both.
            if (sdkInt >= Build.VERSION_CODES.N) {
                contentTextString = "Let's start! \u270d\ud83c\udffe";
                contentText = contentTextString;
            } else {
                contentTextString = "Let's start! \u270d\ufe0f";
                contentText = contentTextString;
            }
            CharSequence contentTitle = "Practice makes perfect.";
            // Reposting under a fixed id replaces an earlier reminder instead of stacking a second
            // one.
            int notificationId = 1989;

            Intent mainIntent = new Intent(context, MainActivity.class);
            // NEW_TASK is required to start an activity from a receiver's context; CLEAR_TASK with
            // it removes the existing task, so a tap starts MainActivity afresh.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mainIntent.putExtra("src_loc_notif", true);

            // FLAG_IMMUTABLE keeps the intent and its extra fixed after creation.
            PendingIntent pendingIntent = PendingIntent.getActivity(context,
                    1985,
                    mainIntent,
                    PendingIntent.FLAG_IMMUTABLE);

            Uri soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.v2_success);

            ArrayList actions = new ArrayList<>();
            ArrayList persons = new ArrayList<>();
            ArrayList invisibleActions = new ArrayList<>();
            Notification notification = new Notification();
            notification.when = System.currentTimeMillis();
            notification.audioStreamType = Notification.STREAM_DEFAULT;
            ArrayList people = new ArrayList<>();
            List peopleList = people;
            notification.icon = R.drawable.ic_stat_name;
            int color = Color.parseColor("#56AEF5");
            if ("Practice makes perfect.".length() > 5120) {
                contentTitle = "Practice makes perfect.".subSequence(0, 5120);
            }
            if (contentTextString.length() > 5120) {
                contentText = contentTextString.subSequence(0, 5120);
            }
            notification.sound = soundUri;
            notification.audioStreamType = Notification.STREAM_DEFAULT;
            if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
                // On API 21 and up the sound is described by attributes marked as notification
                // sonification; earlier versions rely on the stream type.
                notification.audioAttributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
            }
            // FLAG_AUTO_CANCEL makes the setAutoCancel call below receive true, so tapping
            // dismisses the notification.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;

            // Only its notificationManager field is used, to post or cancel at the end.
            NotificationManagerHelper managerHelper = new NotificationManagerHelper(context);
            ArrayList actionExtras = new ArrayList<>();
            Bundle extras = new Bundle();
            // On O and later the builder is bound to the channel created above; earlier versions
            // have no channels.
            Notification.Builder builder = sdkInt >= Build.VERSION_CODES.O ? new Notification.Builder(context, "reminder-channel-id")
                    : new Notification.Builder(context);
            // The bare Notification supplies these values; apart from when, icon, sound, stream
            // type and flags set above, its fields hold their defaults, so content view, ticker,
            // vibration, lights and delete intent are empty.
            builder.setWhen(notification.when).setSmallIcon(notification.icon, notification.iconLevel)
                    .setContent(notification.contentView).setTicker(notification.tickerText, null)
                    .setVibrate(notification.vibrate)
                    .setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS)
                    .setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                    .setOnlyAlertOnce((notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                    .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0).setDefaults(notification.defaults)
                    .setContentTitle(contentTitle).setContentText(contentText).setContentInfo(null)
                    .setContentIntent(pendingIntent)
                    .setDeleteIntent(notification.deleteIntent)
                    .setFullScreenIntent(null, (notification.flags & Notification.FLAG_HIGH_PRIORITY) != 0).setLargeIcon((Bitmap) null)
                    .setNumber(0).setProgress(0, 0, false);
            // Before API 21 the sound goes with the stream type; API 21 and later set it with the
            // audio attributes further down.
            if (sdkInt < Build.VERSION_CODES.LOLLIPOP) {
                builder.setSound(notification.sound, notification.audioStreamType);
            }
            builder.setSubText(null).setUsesChronometer(false).setPriority(Notification.PRIORITY_DEFAULT);

            Iterator actionIterator = actions.iterator();
            if (actionIterator.hasNext()) {
                c_2.j(actionIterator.next());
                if (sdkInt < Build.VERSION_CODES.KITKAT_WATCH) {
                    Object lock = ExtrasLock.lock;
                    throw null;
                }
                throw null;
            }
            // Shows the time taken from when, set to the moment the alarm fired.
            builder.setShowWhen(true);

            if (sdkInt < Build.VERSION_CODES.LOLLIPOP) {
                List combinedPeople = q3_2.a(q3_2.c(persons), people);
                if (combinedPeople != null) {
                    ArrayList combinedList = (ArrayList) combinedPeople;
                    if (!combinedList.isEmpty()) {
                        extras.putStringArray("android.people", (String[]) combinedList.toArray(new String[combinedList.size()]));
                    }
                }
            }
            if (sdkInt >= Build.VERSION_CODES.KITKAT_WATCH) {
                // API 20 and later: not local-only, no group and no sort key.
                builder.setLocalOnly(false).setGroup(null).setGroupSummary(false).setSortKey(null);
            }

            Bundle builderExtras;
            if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
                // Color is the value parsed above; VISIBILITY_PRIVATE with no public version shows
                // only basic information on a secure lock screen.
                builder.setCategory(null).setColor(color).setVisibility(Notification.VISIBILITY_PRIVATE).setPublicVersion(null)
                        .setSound(notification.sound, notification.audioAttributes);
                if (sdkInt < Build.VERSION_CODES.P) {
                    peopleList = q3_2.a(q3_2.c(persons), people);
                }
                if (peopleList != null && !peopleList.isEmpty()) {
                    for (String person : (List<String>) peopleList) {
                        builder.addPerson(person);
                    }
                }
                if (invisibleActions.size() > 0) {
                    builderExtras = new Bundle();
                    Bundle carExtensions = builderExtras.getBundle("android.car.EXTENSIONS");
                    if (carExtensions == null) {
                        carExtensions = new Bundle();
                    }
                    Bundle carExtensionsCopy = new Bundle(carExtensions);
                    Bundle invisibleActionsBundle = new Bundle();
                    if (invisibleActions.size() > 0) {
                        c_2.j(invisibleActions.get(0));
                        Object lock = ExtrasLock.lock;
                        throw null;
                    }
                    carExtensions.putBundle("invisible_actions", invisibleActionsBundle);
                    carExtensionsCopy.putBundle("invisible_actions", invisibleActionsBundle);
                    builderExtras.putBundle("android.car.EXTENSIONS", carExtensions);
                    extras.putBundle("android.car.EXTENSIONS", carExtensionsCopy);
                } else {
                    builderExtras = null;
                }
            } else {
                builderExtras = null;
            }

            if (sdkInt >= Build.VERSION_CODES.N) {
                builder.setExtras(builderExtras).setRemoteInputHistory((CharSequence[]) null);
            }
            // From O alerting follows the channel's settings, so the builder's sound, defaults,
            // lights and vibration are cleared; a timeout of 0 leaves the notification without a
            // timeout.
            if (sdkInt >= Build.VERSION_CODES.O) {
                builder.setBadgeIconType(Notification.BADGE_ICON_NONE).setSettingsText(null).setShortcutId(null).setTimeoutAfter(0L)
                        .setGroupAlertBehavior(Notification.GROUP_ALERT_ALL);
                if (!TextUtils.isEmpty("reminder-channel-id")) {
                    builder.setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
                }
            }
            if (sdkInt >= Build.VERSION_CODES.P) {
                Iterator personIterator = persons.iterator();
                if (personIterator.hasNext()) {
                    c_2.j(personIterator.next());
                    throw null;
                }
            }
            if (sdkInt >= Build.VERSION_CODES.Q) {
                // Lets the system add its own suggested actions on API 29 and later.
                BuilderApi29.setAllowSystemGeneratedContextualActions(builder, true);
                BuilderApi29.applyBubbleMetadata(builder);
            }

            // Below API 24 the extras bundle is attached here; below API 20 any non-null action
            // extras are first packed into a sparse array keyed by action index, e.g. bundles at 0
            // and 2 with null at 1 store keys 0 and 2 only.
            if (sdkInt < Build.VERSION_CODES.N) {
                if (sdkInt < Build.VERSION_CODES.KITKAT_WATCH) {
                    Object lock = ExtrasLock.lock;
                    int size = actionExtras.size();
                    SparseArray actionExtrasArray = null;
                    for (int index = 0; index < size; index++) {
                        Bundle actionBundle = (Bundle) actionExtras.get(index);
                        if (actionBundle != null) {
                            // Created only on the first non-null bundle, so no key is added when
                            // every entry is null.
                            if (actionExtrasArray == null) {
                                actionExtrasArray = new SparseArray<>();
                            }
                            actionExtrasArray.put(index, actionBundle);
                        }
                    }
                    if (actionExtrasArray != null) {
                        extras.putSparseParcelableArray("android.support.actionExtras", actionExtrasArray);
                    }
                }
                builder.setExtras(extras);
            }

            Notification builtNotification = builder.build();
            Bundle builtExtras = builtNotification.extras;
            // A notification whose extras set android.support.useSideChannel to true goes through
            // the side-channel queue and any copy under id 1989 is cancelled; otherwise it is
            // posted directly with a null tag.
            if (builtExtras != null && builtExtras.getBoolean("android.support.useSideChannel")) {
                NotifyRequest request = new NotifyRequest(context.getPackageName(), notificationId, builtNotification);
                // The static lock makes sure concurrent receivers build the shared queue only
                // once; it is built on the application context, so it does not hold this
                // receiver's context.
                synchronized (NotificationManagerHelper.sideChannelLock) {
                    if (NotificationManagerHelper.sideChannelQueue == null) {
                        NotificationManagerHelper.sideChannelQueue = new SideChannelQueue(context.getApplicationContext());
                    }
                    // Sends the request as message code 0 to the queue's handler.
                    NotificationManagerHelper.sideChannelQueue.handler.obtainMessage(0, request).sendToTarget();
                }
                // The null tag matches the one used for notify, so this targets the same entry.
                managerHelper.notificationManager.cancel(null, notificationId);
            } else {
                managerHelper.notificationManager.notify(null, notificationId, builtNotification);
            }
        }
    }
}
