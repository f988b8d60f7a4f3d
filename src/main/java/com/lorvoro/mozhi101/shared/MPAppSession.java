/*
 * Holds the app-wide helper objects, each created on its first request and then reused from a
 * public field. The getters call one another, so asking for one object builds whatever it depends
 * on. For example, getRepository() calls getDataHelper(), which calls getFileHelper() and then
 * getEventLogger() before building the data helper. There are two separate repository instances:
 * getRepository(), used for shared settings, and getSessionRepository(), which also takes the
 * event logger. fromActivity casts the activity's Application, so it throws ClassCastException
 * unless the app is declared to run as MPAppSession.
 */
package com.lorvoro.mozhi101.shared;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.google.android.gms.internal.measurement.p3_2;

import purchase.PurchaseManager;
import common.SoundPlayer;
import androidx.fragment.app.UpdateChecker;
import l0.AnalyticsLogger;
import l0.EventLogger;
import app.delegate.MultiModeDelegate;
import storage.FileHelper;

public class MPAppSession extends Application {
    public static final int DEFAULT_ID = 0;
    public FileHelper fileHelper;
    public MultiModeDelegate dataHelper;
    public p3_2 repository;
    public UpdateChecker updateChecker;
    public MultiModeDelegate eventLogger;
    public PurchaseManager wordManager;
    public SoundPlayer soundPlayer;

    public p3_2 sessionRepository;


    /**
     * Screens use this to reach the shared helpers. Each call returns the same process-wide
     * instance.
     */
    public static MPAppSession fromActivity(Activity activity) {
        return (MPAppSession) activity.getApplication();
    }

    /**
     * Loads the letter catalog once, so the screens find it in memory.
     */
    public final void initialize() {
        // The catalog is held in a static field, so once any repository has loaded it, later calls
        // skip the load.
        if (p3_2.letterCatalog == null) {
            getRepository().loadLetterCatalog(getApplicationContext());
        }
    }

    public final SoundPlayer getSoundPlayer() {
        if (soundPlayer == null) {
            Context ctx = getApplicationContext();
            // The result is not used. The call only makes sure the data helper, and through it the
            // file and event helpers, exist before the sound player is built.
            getDataHelper();
            soundPlayer = new SoundPlayer(ctx, getRepository());
        }
        return soundPlayer;
    }


    public final PurchaseManager getWordManager() {
        if (wordManager == null) {
            // Called only so that the file helper exists before the event logger and the purchase
            // manager are created.
            getFileHelper();
            wordManager = new PurchaseManager(getApplicationContext(), getEventLogger());
        }
        return wordManager;
    }


    public final AnalyticsLogger getDataHelper() {
        if (dataHelper == null) {
            getFileHelper();
            // Built from the event logger, so asking for the data helper first also creates the
            // event logger.
            dataHelper = new MultiModeDelegate(3, getEventLogger());
        }
        return dataHelper;
    }

    /**
     * getDataHelper() runs before this constructor, so the full chain (file helper, event logger,
     * data helper) exists first.
     */
    public final p3_2 getRepository() {
        if (repository == null) {
            repository = new p3_2(getApplicationContext(), getDataHelper());
        }
        return repository;
    }


    public final EventLogger getEventLogger() {
        if (eventLogger == null) {
            getFileHelper();
            eventLogger = new MultiModeDelegate(getApplicationContext());
        }
        return eventLogger;
    }

    public final UpdateChecker getUpdateChecker() {
        if (updateChecker == null) {
            getFileHelper();
            // The file helper, data helper and event logger are all created, if missing, before
            // the checker that takes the last two.
            updateChecker = new UpdateChecker(getApplicationContext(), getDataHelper(), getEventLogger());
        }
        return updateChecker;
    }

    /**
     * A separate instance from getRepository(), built with the event logger as an extra argument.
     * Code reading shared settings uses getRepository().
     */
    public final p3_2 getSessionRepository() {
        if (sessionRepository == null) {
            Context ctx = getApplicationContext();
            EventLogger eventLogger = getEventLogger();
            AnalyticsLogger dataHelper = getDataHelper();
            sessionRepository = new p3_2(ctx, dataHelper, eventLogger);
        }

        return sessionRepository;
    }

    public final FileHelper getFileHelper() {
        if (fileHelper == null) {
            fileHelper = new FileHelper(getApplicationContext());
        }
        return fileHelper;
    }
}
