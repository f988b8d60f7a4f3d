/*
 * Runs the app's main screen and connects the session, analytics and reminder alarm. onCreate
 * builds the presenter and keeps it in mainPresenter, runs the session setup calls through it, and
 * logs the launch. It then requests an update check, clears the fragment back stack and, on a
 * fresh start, adds the main menu. onResume reads the same presenter, so it relies on onCreate
 * having run first, which the activity lifecycle guarantees; it cancels a showing reminder and
 * schedules the AlarmReceiver broadcast. onBackPressed lets the current screen refuse a back
 * press.
 */
package com.lorvoro.mozhi101;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.lorvoro.mozhi101.services.AlarmReceiver;
import com.lorvoro.mozhi101.shared.MPAppSession;
import com.lorvoro.telugu101.R;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.measurement.p3_2;

import ui.ViewStyler;

import app.delegate.MultiModeDelegate;

import app.ui.mainmenu.MainMenuFragment;

import java.util.HashMap;
import java.util.Locale;


import l0.AnalyticsLogger;
import l0.EventLogger;

import base.HostActivity;

import screen.BaseScreen;

public class MainActivity extends HostActivity {

    /**
     * Written once in onCreate and read on every onResume; nothing else in this class reassigns
     * it.
     */
    public p3_2 mainPresenter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        e_2.initRemoteConfig(getApplicationContext());

        // AlarmReceiver puts this extra as true on the intent its reminder opens; any other launch
        // lacks it, so the default false applies.
        boolean launchedFromNotification = getIntent().getBooleanExtra("src_loc_notif", false);

        p3_2 presenter = new p3_2(this);
        mainPresenter = presenter;

        ((MPAppSession) presenter.l).initialize();
        presenter.applySessionResets();
        ((MultiModeDelegate) ((MPAppSession) presenter.l).getDataHelper()).fetchRemoteConfig();

        EventLogger logger = ((MPAppSession) presenter.l).getEventLogger();
        AnalyticsLogger dataHelper = ((MPAppSession) presenter.l).getDataHelper();
        ((MultiModeDelegate) logger).updateConsentState(dataHelper);

        // A right-to-left default locale logs "y" and every other locale logs "n".
        String rtlFlag = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL ? "y" : "n";
        EventLogger launchLogger = ((MPAppSession) presenter.l).getEventLogger();
        HashMap params = com.bumptech.glide.c_2.mapOf("rtl", rtlFlag);
        // Every launch logs m_launch with the rtl flag; a launch from the reminder also logs
        // m_notif_l right after it.
        launchLogger.logEventWithParams("m_launch", params);
        if (launchedFromNotification) {
            launchLogger.logEventName("m_notif_l");
        }

        androidx.fragment.app.UpdateChecker updateChecker = ((MPAppSession) presenter.l).getUpdateChecker();
        Activity activity = (Activity) presenter.k;
        updateChecker.checkForUpdate(activity);

        // Pop the whole back stack before showing the main menu
        FragmentManager fragmentManager = getSupportFragmentManager();
        // An empty back stack skips the pop. Only a non-empty stack reads its first record.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            int firstId = fragmentManager.getBackStackEntryAt(0).getId();
            // popBackStack only accepts non-negative ids, so a negative one is rejected here with
            // its value in the message.
            if (firstId < 0) {
                throw new IllegalArgumentException("Bad id: " + firstId);
            }
            // INCLUSIVE pops the entry with this id and every entry above it; since entry 0 is the
            // bottom, the whole stack empties, e.g. three entries go to zero.
            fragmentManager.popBackStack(firstId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        // A restored activity gets its main menu back from the fragment manager, so only a fresh
        // start adds one.
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction().add(R.id.main_activity_layout, new MainMenuFragment(), null).commit();
        }
    }

    @Override
    public final void onResume() {
        resumeScreen();

        p3_2 presenter = this.mainPresenter;
        MPAppSession session = (MPAppSession) presenter.l;
        Context context = (Context) presenter.k;
        AnalyticsLogger dataHelper = session.getDataHelper();
        EventLogger logger = session.getEventLogger();

        // 1989 is the id AlarmReceiver posts its reminder under, so returning to the app removes a
        // reminder still on screen.
        if (dataHelper.isNotifCosEnabled()) {
            logger.logEventName("l_notif_c");
            ((NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1989);
        }

        if (dataHelper.isNotifEnabled()) {
            logger.logEventName("l_notif_s");
            Context applicationContext = context.getApplicationContext();
            // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with request code 1995, so the
            // alarm set on a previous resume cannot fire and only the newest delay counts.
            PendingIntent broadcast = PendingIntent.getBroadcast(applicationContext, 1995,
                    new Intent(applicationContext, AlarmReceiver.class),
                    PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);
            // Days become milliseconds in long arithmetic: 3 days is 3*24*60*60*1000 = 259,200,000
            // ms past the current elapsed time, a clock that keeps counting in deep sleep; the
            // WAKEUP type wakes the device to deliver it.
            long days = session.getDataHelper().getInactiveNotifDays();
            ((AlarmManager) applicationContext.getSystemService(Context.ALARM_SERVICE))
                    .set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + days * 24L * 60L * 60L * 1000L, broadcast);
        }
    }

    @Override
    public final void onBackPressed() {
        BaseScreen currentFragment = ViewStyler.getCurrentScreen(getSupportFragmentManager());
        // A null screen or one whose canGoBack is true falls through to the default handling; only
        // false swallows the press.
        if (currentFragment != null && !currentFragment.canGoBack()) {
            return;
        }

        super.onBackPressed();
    }
}
