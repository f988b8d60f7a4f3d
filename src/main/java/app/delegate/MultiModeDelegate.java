/*
 * Gathers many unrelated roles behind one type. Each constructor fixes an int mode and an Object
 * delegate, and each method casts the delegate to the type it needs, so a method only works on an
 * instance whose delegate has that type and otherwise throws ClassCastException. The analytics and
 * consent methods expect a FirebaseAnalytics delegate, the session methods a y5, readCursorMap an
 * n3_2, connectToService a g3_2, and the stream writer an h_2. The boolean flag getters and
 * getInactiveNotifDays never touch the delegate; they read keys from the instance returned by
 * s3.c_2.b(), the same instance fetchRemoteConfig sets up. Apart from the int constructor, only j,
 * q and toString branch on mode.
 */
package app.delegate;

import android.app.ActivityManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.collection.ArrayMap;

import com.bumptech.glide.manager.l_2;
import com.bumptech.glide.manager.n;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.aa;
import com.google.android.gms.internal.measurement.c1_2;
import com.google.android.gms.internal.measurement.h1_2;
import com.google.android.gms.internal.measurement.n3_2;
import com.google.android.gms.internal.measurement.t0_2;
import com.google.android.gms.internal.measurement.v1_2;
import com.google.android.gms.internal.measurement.x7;
import com.google.android.gms.internal.measurement.y7;
import com.google.firebase.analytics.FirebaseAnalytics;

import d2.o_2;

import e3.i_2;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import n2.a3_2;
import n2.a5;
import n2.f4;
import n2.g3_2;
import n2.h3_2;
import n2.j3_2;
import n2.k6;
import n2.o5;
import n2.s3_2;
import n2.w3_2;
import n2.y5;
import n2.z3_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import q.f0_2;
import q.g0_2;
import q.h0_2;
import q.i0_2;

import t3.g_2;
import t3.j_2;
import t3.m_2;

import u0.q_2;
import u0.r_2;
import u0.x_2;
import u0.z_2;

import u1.k;

import v0.h_2;

import w0.f_2;

import y0.a0_2;
import y0.v_2;
import y0.w_2;

import l0.AnalyticsLogger;
import l0.EventLogger;
import base.HostActivity;

/**
 * Implements many interfaces at once, but which of their methods can run on a given instance
 * depends on the delegate type fixed at construction, not on the interface.
 */
public final class MultiModeDelegate
        implements AnalyticsLogger, EventLogger, l1.a_2, y0.d_2, w_2, s0.c_2, n, k6, o2.a_2 {
    /**
     * Volatile, so a write made on one thread is seen by reads on any other thread.
     */
    public static volatile MultiModeDelegate sharedInstance;
    /**
     * Read by the int constructor's switch and by j, q and toString; every other method ignores it
     * and relies on the delegate's runtime type.
     */
    public final int mode;
    /**
     * A delegate whose type does not match a method's cast is only detected when that method runs,
     * as a ClassCastException at the cast.
     */
    public Object delegate;

    /**
     * Fixes mode 16 and passes this into a new f_2, which then becomes the delegate, so the
     * delegate is built with a reference back to its owner.
     */
    public MultiModeDelegate() {
        mode = 16;
        f_2 wrapper = new f_2(this);
        delegate = wrapper;
    }

    /**
     * Takes mode and delegate as given, with no check that the delegate has the type that this
     * mode's methods will cast it to.
     */
    public MultiModeDelegate(int select, Object replacement) {
        this.mode = select;
        this.delegate = replacement;
    }

    /**
     * Builds the delegate from the mode alone; modes without a case of their own get an empty set.
     */
    public MultiModeDelegate(int select) {
        this.mode = select;
        switch (select) {
            case 1: {
                // The thresholds are tested from highest to lowest: SDK 29 fails the >= 30 test
                // and takes g0_2, SDK 25 takes f0_2, and SDK 19 falls through to i0_2.
                int sdk = Build.VERSION.SDK_INT;
                delegate = sdk >= 30
                        ? new h0_2()
                        : sdk >= 29
                                ? new g0_2()
                                : sdk >= 20
                                        ? new f0_2()
                                        : new i0_2();
                break;
            }
            case 15: {
                // The nested mode-14 instance holds this one as its delegate, so the two refer to
                // each other; j on this mode-15 instance passes that inner instance to y0.e_2.
                delegate = new MultiModeDelegate(14, this);
                break;
            }
            case 18: {
                // Nests a mode-16 instance from the no-argument constructor; j's default branch
                // later passes it to z0.a_2.
                delegate = new MultiModeDelegate();
                break;
            }
            case 21: {
                // With a null delegate, any method here that dereferences or locks the delegate
                // throws NullPointerException.
                delegate = null;
                break;
            }
            default: {
                // The raw HashSet is what snapshotSet locks on and wraps, and what a copies from.
                delegate = new HashSet();
                break;
            }
        }
    }

    /**
     * Mode 4 holds the FirebaseAnalytics instance for the given context; logEventName,
     * logEventWithParams, setCurrentScreen and updateConsentState all cast the delegate to that
     * type.
     */
    public MultiModeDelegate(Context context) {
        mode = 4;
        delegate = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException, so a null argument fails here rather
     * than at a later cast.
     */
    public MultiModeDelegate(w3_2 delegate) {
        mode = 25;
        Preconditions.checkNotNull(delegate);
        this.delegate = delegate;
    }

    /**
     * Accepts only strings that start with data:image and whose header, the text before the first
     * comma, ends with ;base64; for data:image/png;base64,payload the part after the comma is
     * decoded. Every rejection is an IllegalArgumentException, and a null argument throws
     * NullPointerException at startsWith.
     */
    public static ByteArrayInputStream dataUrlToStream(String dataUrl) {
        if (dataUrl.startsWith("data:image")) {
            int commaIndex = dataUrl.indexOf(',');
            if (commaIndex == -1) {
                throw new IllegalArgumentException("Missing comma in data URL.");
            } else if (dataUrl.substring(0, commaIndex).endsWith(";base64")) {
                String encoded = dataUrl.substring(commaIndex + 1);
                // Malformed Base64 also throws IllegalArgumentException.
                byte[] imageBytes = Base64.decode(encoded, Base64.DEFAULT);
                return new ByteArrayInputStream(imageBytes);
            } else {
                throw new IllegalArgumentException("Not a base64 image data URL.");
            }
        } else {
            throw new IllegalArgumentException(
                    "Not a valid image data URL.");
        }
    }

    /**
     * A missing freeLetters key returns an empty set rather than failing, a freeLetters value that
     * is not an array throws JSONException, and duplicate strings collapse into one entry because
     * the result is a set.
     */
    public static HashSet parseFreeLetters(JSONObject freeLetterJSON) throws JSONException {
        HashSet freeLetters = new HashSet();
        if (freeLetterJSON.has("freeLetters")) {
            JSONArray freeLetterArray = freeLetterJSON.getJSONArray("freeLetters");

            for (int i = 0; i < freeLetterArray.length(); i++) {
                freeLetters.add(freeLetterArray.getString(i));
            }
        }

        return freeLetters;
    }

    /**
     * Locks on the set itself and returns an unmodifiable view rather than a copy, so later
     * additions to the delegate show through the view, and iterating the view happens outside this
     * lock.
     */
    public final Set snapshotSet() {
        synchronized ((Set) this.delegate) {
            return Collections.unmodifiableSet((Set) this.delegate);
        }
    }

    /**
     * Runs three steps in order: it submits a settings task built from the builder, stores the
     * converted defaults, then starts a fetch chain whose final step is bound to this instance
     * through d0.j_2.
     */
    public final void fetchRemoteConfig() {
        i_2 directExecutor = i_2.INSTANCE;
        s3.c_2 firebaseRemoteConfig = s3.c_2.b();
        s1.f_2 builder = new s1.f_2();
        // The builder's b field is set before the settings object is built from it, so the value
        // is copied into firebaseRemoteConfigSettings.
        builder.b = 43200L;
        s1.f_2 firebaseRemoteConfigSettings = new s1.f_2(builder);
        // getClass() is called only so that a null instance throws NullPointerException here,
        // before the task is built.
        firebaseRemoteConfig.getClass();
        // The settings task goes to the instance's own executor b, which the fetch chain below
        // reuses for its s3.b_2 step.
        s3.a_2 fetchRemoteConfigTask = new s3.a_2(0, firebaseRemoteConfig, firebaseRemoteConfigSettings);
        Executor remoteConfigExecutor = firebaseRemoteConfig.b;
        v1_2.d(remoteConfigExecutor, fetchRemoteConfigTask);
        HashMap defaultValues = new o0.RemoteConfigDefaults(3);
        HashMap defaultValuesMap = new HashMap();
        Iterator iterator = ((Set) defaultValues.entrySet()).iterator();

        // Every default becomes a String: byte arrays go through new String(byte[]) with the
        // platform charset and all other values through toString, so a null default value would
        // throw NullPointerException here.
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Object defaultValue = entry.getValue();
            if (defaultValue instanceof byte[]) {
                defaultValuesMap.put(((String) entry.getKey()), new String((byte[]) defaultValue));
            } else {
                defaultValuesMap.put(((String) entry.getKey()), defaultValue.toString());
            }
        }
        // Defaults are stored only when they could be converted; the fetch below runs either way.
        try {
            // The defaults are wrapped in a g_2 together with the static g_2.g timestamp, an empty
            // array, an empty object and 0L, then passed to d on the instance's e field, and the
            // returned task continues on the direct executor.
            Date defaultConfigsTimestamp = g_2.g;
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            JSONObject jsonObject2 = new JSONObject(defaultValuesMap);
            g_2 defaultsConfig = new g_2(jsonObject2, defaultConfigsTimestamp, jsonArray, jsonObject, 0L);
            firebaseRemoteConfig.e.d(defaultsConfig).j(directExecutor, new q.i_2(18));
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            v1_2.i(null);
        }

        j_2 configFetchHandler = firebaseRemoteConfig.f;
        m_2 fetchHandlerSettings = configFetchHandler.g;
        fetchHandlerSettings.getClass();
        // The minimum fetch interval comes from the stored setting
        // minimum_fetch_interval_in_seconds, and the static j_2.i is used only when that key is
        // absent.
        long fetchInterval = j_2.i;
        long networkFetchInterval = fetchHandlerSettings.a.getLong(
                "minimum_fetch_interval_in_seconds", fetchInterval);

        // Copies the handler's header map before adding the fetch-type header, so the map held in
        // configFetchHandler.h is left unchanged.
        HashMap fetchHeaders = new HashMap(configFetchHandler.h);
        fetchHeaders.put("X-Firebase-RC-Fetch-Type", "BASE/1");

        // The chain runs in this order: the installations task, continuation k carrying the
        // interval and headers, a q.i_2(19) step on the direct executor, an s3.b_2 step on the
        // remote-config executor, and finally d0.j_2 registered through h.
        o2.i_2 installations = configFetchHandler.e.b();
        k fetchContinuation = new k(configFetchHandler, networkFetchInterval, fetchHeaders);
        installations.d(configFetchHandler.c, fetchContinuation)
                .j(directExecutor, new q.i_2(19))
                .j(remoteConfigExecutor, new s3.b_2(firebaseRemoteConfig))
                .h(new d0.j_2(1, this));
    }

    /**
     * Like every flag getter here, it reads a boolean key and never touches the delegate, so it
     * works on an instance of any mode.
     */
    public final boolean isInfoDisabled() {
        s3.c_2 instance = s3.c_2.b();
        return instance.a("info_disabled");
    }

    public final boolean isNotiPermEnabled() {
        s3.c_2 instance = s3.c_2.b();
        return instance.a("noti_perm_enabled");
    }

    /**
     * Only a result whose error code is 0 builds and sends a service request. Any other result goes to the
     * o listener when one is set, and is dropped when it is not.
     */
    public final void connectToService(ConnectionResult connectionResult) {
        if (connectionResult.getErrorCode() == 0) {
            g3_2 gmc = (g3_2) this.delegate;
            // requestedScopes is always the empty set here, so the null test below always passes
            // and field o becomes an empty Scope array.
            Collection requestedScopes = Collections.emptySet();

            Bundle optionalExtraScopeParams = new Bundle();
            // The client API version comes from gmc.p, while the minimum version is the Play
            // services version code constant of the client library.
            int callingClientApiVersion = gmc.p;
            int minMajorVersion = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;

            Scope[] scopes = d2.c_2.x;
            Bundle extraServiceParams = new Bundle();

            Feature[] requiredFeatures = d2.c_2.y;
            d2.c_2 getServiceRequest =
                    new d2.c_2(
                            6,
                            callingClientApiVersion,
                            minMajorVersion,
                            null,
                            null,
                            scopes,
                            extraServiceParams,
                            null,
                            requiredFeatures,
                            requiredFeatures,
                            true,
                            0,
                            false,
                            null);
            // The package name read from gmc.b is set after construction, together with the extras
            // bundle and scopes.
            getServiceRequest.m = gmc.b.getPackageName();
            getServiceRequest.p = optionalExtraScopeParams;
            if (requestedScopes != null) {
                getServiceRequest.o = (Scope[])
                        requestedScopes.toArray(new Scope[0]);
            }

            // Fields r and s both receive the same static g3_2.t.
            getServiceRequest.r = g3_2.t;
            getServiceRequest.s = g3_2.t;
            try {
                if (false) {
                    throw new DeadObjectException();
                } else {
                    // One lock on gmc.g covers both the null test on gmc.h and the call on it; a
                    // null broker only logs a warning and sends no request.
                    synchronized (gmc.g) {
                        d2.g_2 service = gmc.h;
                        if (service != null) {
                            // Each path reads gmc.s when it is used and passes the value along, to
                            // the callback here or as arg1 of the messages posted in the catch
                            // blocks.
                            int currentConnectionId = gmc.s.get();
                            d2.m_2 callback =
                                    new d2.m_2(
                                            gmc,
                                            currentConnectionId);
                            service.u(callback, getServiceRequest);
                        } else {
                            Log.w("GmsClient", "mServiceBroker is null, client disconnected");
                        }
                    }
                }
            } catch (DeadObjectException ex) {

                // A dead broker does not propagate; it posts message 6 with arg2 3 to gmc.e.
                Log.w("GmsClient", "IGmsServiceBroker.getService failed", ex);
                int currentConnectionId = gmc.s.get();
                Handler mainThreadHandler = gmc.e;
                mainThreadHandler.sendMessage(
                        mainThreadHandler.obtainMessage(6, currentConnectionId, 3));

            } catch (SecurityException se) {

                // SecurityException extends RuntimeException, so this narrower catch has to come
                // before the multi-catch below, which would otherwise swallow it; it is rethrown
                // unchanged.
                throw se;
            } catch (RemoteException | RuntimeException re) {

                // Any other remote or runtime failure posts message 1 with arg2 -1 and an o_2
                // built with code 8.
                Log.w("GmsClient", "IGmsServiceBroker.getService failed", re);
                int currentConnectionId = gmc.s.get();
                o_2 unsuccessfulConnectionListener =
                        new o_2(gmc, 8, null, null);
                Handler mainThreadHandler = gmc.e;
                mainThreadHandler.sendMessage(
                        mainThreadHandler.obtainMessage(1, currentConnectionId, -1, unsuccessfulConnectionListener));
            }

        } else {
            o5 reinitializableConnectionListener = ((g3_2) this.delegate).o;
            if (reinitializableConnectionListener != null) {
                reinitializableConnectionListener.a(connectionResult);
            }
        }
    }

    public final boolean isReviewRequestEnabled() {
        s3.c_2 instance = s3.c_2.b();
        return instance.a("review_request_enabled");
    }

    public final boolean isDrawScreenshotDisabled() {
        s3.c_2 instance = s3.c_2.b();
        return instance.a("draw_screenshot_disabled");
    }

    /**
     * Reads three flags from consentData, which may be this instance, since it implements
     * AnalyticsLogger too. The first sends one separate call, and the other two together build a
     * single defaults call.
     */
    public final void updateConsentState(AnalyticsLogger consentData) {
        // When the flag is true, a t0_2 holding true and 2 is queued on firebaseAnalytics.a; when
        // it is false, nothing is sent for it.
        if (consentData.isFaAcDisabled()) {
            FirebaseAnalytics firebaseAnalytics =
                    (FirebaseAnalytics) this.delegate;
            Boolean adUserDataEnabled = Boolean.valueOf(true);
            h1_2 firebaseAnalyticsConsentDeclaration =
                    firebaseAnalytics.a;
            firebaseAnalyticsConsentDeclaration.b(
                    new t0_2(
                            firebaseAnalyticsConsentDeclaration, adUserDataEnabled, 2));
        }

        // Only GRANTED is ever put into this map, so each key is either absent or granted.
        EnumMap deviceConsentState = new EnumMap(z2.b_2.class);
        if (consentData.isFaAsDisabled()) {
            deviceConsentState.put(
                    z2.b_2.ANALYTICS_STORAGE, z2.a_2.GRANTED);
        }

        if (consentData.isFaAdSEnabled()) {
            deviceConsentState.put(
                    z2.b_2.AD_STORAGE, z2.a_2.GRANTED);
        }

        // An empty map skips the second call entirely: with both flags false no bundle is sent,
        // and with only isFaAdSEnabled true the bundle holds just ad_storage.
        if (!deviceConsentState.isEmpty()) {
            FirebaseAnalytics firebaseAnalytics =
                    (FirebaseAnalytics) this.delegate;
            firebaseAnalytics.getClass();
            Bundle parameters = new Bundle();
            z2.a_2 adStorage = (z2.a_2) deviceConsentState.get(z2.b_2.AD_STORAGE);
            if (adStorage != null) {
                // The bundle value comes from the enum ordinal: 0 writes granted, 1 writes denied,
                // and any other ordinal leaves the key out.
                switch (adStorage.ordinal()) {
                    case 0:
                        parameters.putString("ad_storage", "granted");
                        break;
                    case 1:
                        parameters.putString("ad_storage", "denied");
                        break;
                }
            }

            z2.a_2 analyticsStorage =
                    (z2.a_2) deviceConsentState.get(z2.b_2.ANALYTICS_STORAGE);
            if (analyticsStorage != null) {
                switch (analyticsStorage.ordinal()) {
                    case 0:
                        parameters.putString("analytics_storage", "granted");
                        break;
                    case 1:
                        parameters.putString("analytics_storage", "denied");
                        break;
                }
            }

            h1_2 firebaseAnalyticsDefaultsDeclaration =
                    firebaseAnalytics.a;
            firebaseAnalyticsDefaultsDeclaration.b(
                    new t0_2(
                            firebaseAnalyticsDefaultsDeclaration, parameters, 1));
        }
    }

    /**
     * A null cursor and a zero-row cursor both return an immutable empty map. Up to 256 rows use
     * an ArrayMap sized to the row count. Larger results use a HashMap with load factor 1.0 sized to the
     * count, so filling it never rehashes. A repeated origin keeps the value from its last row.
     */
    public final Object readCursorMap() {
        n3_2 dbHelper = (n3_2) this.delegate;

        // The loop below reads column 0 as origin and column 1 as policy, so the order of the
        // names in n3_2.i decides which value becomes the key.
        Cursor cursor = dbHelper.a.query(
                dbHelper.b,
                n3_2.i,
                null,
                null,
                null
        );
        if (cursor == null) {

            return Collections.emptyMap();
        } else {


                try {

                    int capacity = cursor.getCount();
                    if (capacity == 0) {
                        return Collections.emptyMap();
                    } else {
                        Map map;
                        // For example, 256 rows still use an ArrayMap of capacity 256, while 257
                        // rows switch to a HashMap.
                        if (capacity <= 256) {
                            map = new ArrayMap(capacity);
                        } else {
                            map = new HashMap(capacity, 1.0F);
                        }


                        while (cursor.moveToNext()) {
                            String origin = cursor.getString(0);
                            String policy = cursor.getString(1);
                            map.put(origin, policy);
                        }

                        return map;
                    }
                } finally {
                    // The finally block closes the cursor on every exit from the try, including
                    // the empty-map return and any exception thrown while reading.
                    cursor.close();
                }

        }
    }

    /**
     * Picks a target from the f4 logger reached through the z3_2 delegate: level 1 uses v, 4 uses
     * w, and every unlisted level uses u. Levels 2 and 5 depend on the flags, and withArg wins
     * over isQuery: level 5 with withArg false and isQuery true uses r, and with both false it
     * uses t.
     */
    public final void logByLevel(int level, String message, List args, boolean withArg, boolean isQuery) {
        h3_2 logLevel;
        switch (level) {
            // f4.k is applied to the logger in every branch before any of its fields is read.
            case 1: {
                j3_2 logger = ((f4) ((z3_2) this.delegate).j).r;
                f4.k(logger);
                logLevel = logger.v;
                break;
            }
            case 2: {
                f4 service = (f4) ((z3_2) this.delegate).j;
                j3_2 logger = service.r;
                f4.k(logger);
                if (withArg) {
                    logLevel = logger.p;
                } else if (!isQuery) {
                    logLevel = logger.q;
                } else {
                    logLevel = logger.o;
                }
                break;
            }
            case 4: {
                j3_2 logger = ((f4) ((z3_2) this.delegate).j).r;
                f4.k(logger);
                logLevel = logger.w;
                break;
            }
            case 5: {
                f4 service = (f4) ((z3_2) this.delegate).j;
                j3_2 logger = service.r;
                f4.k(logger);
                if (withArg) {
                    logLevel = logger.s;
                } else if (!isQuery) {
                    logLevel = logger.t;
                } else {
                    logLevel = logger.r;
                }
                break;
            }
            default: {
                j3_2 logger = ((f4) ((z3_2) this.delegate).j).r;
                f4.k(logger);
                logLevel = logger.u;
                break;
            }
        }
        // The argument count picks the call: one argument calls b with the argument first and the
        // message second, two or three pass the message first, and zero or more than three log the
        // message alone and drop the arguments.
        switch (args.size()) {
            case 1:
                logLevel.b(args.get(0), message);
                break;
            case 2:
                logLevel.c(message, args.get(0), args.get(1));
                break;
            case 3:
                logLevel.d(
                        message, args.get(0), args.get(1), args.get(2));
                break;
            default:
                logLevel.a(message);
        }
    }

    /**
     * Does nothing more than call n unless storage.x accepts the current wall-clock time. Only
     * then does it set flag t to true and check this process's importance.
     */
    public final void checkForegroundSession() {
        ((y5) this.delegate).n();
        s3_2 storage = ((f4) ((y5) this.delegate).j).q;
        f4.i(storage);
        ((f4) ((y5) this.delegate).j).w.getClass();
        // w.getClass() is evaluated only so that a null w throws NullPointerException before the
        // clock is read.
        if (storage.x(System.currentTimeMillis())) {
            storage = ((f4) ((y5) this.delegate).j).q;
            f4.i(storage);
            storage.t.a(true);
            ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(processInfo);
            // 100 is ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND; only at that
            // importance does it log and call startSession with isFirstSession false and the
            // current time.
            if (processInfo.importance == 100) {
                j3_2 logger = ((f4) ((y5) this.delegate).j).r;
                f4.k(logger);
                logger.w.a("Detected application was in foreground");
                ((f4) ((y5) this.delegate).j).w.getClass();
                startSession(false, System.currentTimeMillis());
            }
        }
    }

    /**
     * Calls n and r on the delegate first. If storage.x accepts the timestamp, it sets flag t to
     * true and, when the a3_2.k0 check passes, calls u on p().
     */
    public final void startSessionIfNeeded(boolean isFirstSession, long newSessionStartTimestampMs) {
        ((y5) this.delegate).n();
        ((y5) this.delegate).r();
        s3_2 storage = ((f4) ((y5) this.delegate).j).q;

        f4.i(storage);
        if (storage.x(newSessionStartTimestampMs)) {

            s3_2 storage2 = ((f4) ((y5) this.delegate).j).q;

            f4.i(storage2);
            storage2.t.a(true);

            aa.c();
            if (((f4) ((y5) this.delegate).j)
                    .p
                    .v(null, a3_2.k0)) {

                ((f4) ((y5) this.delegate).j).p().u();
            }
        }
        // The timestamp is written into w whether or not storage.x accepted it.
        s3_2 storage3 = ((f4) ((y5) this.delegate).j).q;

        f4.i(storage3);
        storage3.w.b(newSessionStartTimestampMs);

        storage3 = ((f4) ((y5) this.delegate).j).q;

        f4.i(storage3);

        // A session starts whenever flag t reads true, whether it was set just above or left true
        // by an earlier call such as checkForegroundSession.
        if (storage3.t.b()) {

            startSession(isFirstSession, newSessionStartTimestampMs);
        }
    }

    /**
     * Returns without effect when g() on the f4 is false. Otherwise it records the timestamp, logs
     * _sid, stores the session id, clears flag t and logs the _s event, in that order.
     */
    public final void startSession(boolean isFirstSession, long timestampMs) {
        ((y5) this.delegate).n();

        if (!((f4) ((y5) this.delegate).j).g()) {
            return;
        }

        s3_2 storage = ((f4) ((y5) this.delegate).j).q;

        f4.i(storage);
        storage.w.b(timestampMs);
        ((f4) ((y5) this.delegate).j).w.getClass();
        // The log line records elapsed realtime, while the session id is derived from the
        // wall-clock timestamp argument.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        j3_2 logger = ((f4) ((y5) this.delegate).j).r;

        f4.k(logger);
        logger.w.b(elapsedRealtime, "Session started, time");

        // Integer division keeps whole seconds: a timestampMs of 12345678 gives session id 12345.
        long sessionId = timestampMs / 1000;

        a5 events = ((f4) ((y5) this.delegate).j).y;

        f4.j(events);
        events.D(timestampMs, sessionId, "auto", "_sid");
        s3_2 storage2 = ((f4) ((y5) this.delegate).j).q;

        f4.i(storage2);
        storage2.x.b(sessionId);
        s3_2 storage3 = ((f4) ((y5) this.delegate).j).q;

        f4.i(storage3);

        // With t cleared, a later startSessionIfNeeded skips startSession unless storage.x sets t
        // to true again.
        storage3.t.a(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionId);

        // _aib=1 is added only when the a3_2.b0 check passes and isFirstSession is true.
        if (((f4) ((y5) this.delegate).j).p
                .v(null, a3_2.b0) && isFirstSession) {

            bundle.putLong("_aib", 1L);
        }

        a5 events2 = ((f4) ((y5) this.delegate).j).y;

        f4.j(events2);
        events2.v(timestampMs, bundle, "auto", "_s");

        ((y7) x7.k.j.a()).getClass();
        if (((f4) ((y5) this.delegate).j).p
                .v(null, a3_2.e0)) {
            s3_2 storage4 = ((f4) ((y5) this.delegate).j).q;

            f4.i(storage4);
            // The _ssr event carrying _ffr is logged only when the a3_2.e0 check passes and the
            // string from storage C is non-empty; TextUtils.isEmpty also treats null as empty.
            String referrer = storage4.C.e();
            if (!TextUtils.isEmpty(referrer)) {
                Bundle bundle2 = new Bundle();
                bundle2.putString("_ffr", referrer);
                a5 events3 = ((f4) ((y5) this.delegate).j).y;

                f4.j(events3);
                events3.v(timestampMs, bundle2, "auto", "_ssr");
            }
        }
    }

    /**
     * Ignores its argument and copies the delegate collection into a new list before passing it to
     * v1_2.i, so later changes to the delegate do not reach the list that was passed on.
     */
    @Override
    public final Object a(o2.i_2 unused) {
        ArrayList copy = new ArrayList();
        copy.addAll((Collection) this.delegate);
        return v1_2.i(copy);
    }

    /**
     * A non-empty origin always throws IllegalStateException. A null or empty origin logs
     * errorEvent as _err with origin auto at the current time, with both boolean arguments true.
     */
    @Override
    public final void b(String origin, Bundle errorEvent) {
        if (!TextUtils.isEmpty(origin)) {
            a5 events = (a5) this.delegate;
            events.getClass();
            throw new IllegalStateException(
                    "Unexpected call on client side");
        } else {
            a5 events = (a5) this.delegate;
            ((f4) events.j).w.getClass();
            events.t(
                    "auto", "_err", errorEvent, true, true, System.currentTimeMillis());
        }
    }

    @Override
    public final void logEventWithParams(String eventName, HashMap eventParams) {
        Bundle firebaseAnalyticsParams = new Bundle();
        Iterator iterator = ((Set) eventParams.entrySet()).iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (entry.getKey() != null && entry.getValue() != null) {
                firebaseAnalyticsParams.putString(((String) entry.getKey()), ((String) entry.getValue()));
            }
        }

        FirebaseAnalytics firebaseAnalytics = ((FirebaseAnalytics) this.delegate);
        h1_2 firebaseAnalyticsEventDeclaration = firebaseAnalytics.a;
        firebaseAnalyticsEventDeclaration.b(
                new c1_2(
                        firebaseAnalyticsEventDeclaration,
                        null, eventName, firebaseAnalyticsParams, false));
    }

    @Override
    public final boolean isFvCoLeMeEnabled() {
        s3.c_2 instance = s3.c_2.b();
        return instance.a("a_fv_co_le_me");
    }

    @Override
    public final boolean isInAppUpdateEnabled() {
        s3.c_2 instance = s3.c_2.b();
        return instance.a("in_app_update_enabled");
    }

    @Override
    public final boolean isSetRepProResetStart() {
        s3.c_2 instance = s3.c_2.b();
        return instance.a("set_rep_pro_reset_start");
    }

    /**
     * Looks up l_notif_inac_days in the active config first, then in the stored defaults, and uses
     * 0 with a warning if neither holds it. Any result of 1 or less becomes 7: an active 3 gives
     * 3, an active 1 gives 7, and a key missing everywhere gives 0 and then 7.
     */
    @Override
    public final long getInactiveNotifDays() {
        t3.k parameterHandler = s3.c_2.b().g;
        String key = "l_notif_inac_days";
        long fallback = 7L;
        // The active config is consulted first, then the stored defaults.
        t3.f_2 activeCache = parameterHandler.c;
        g_2 activeConfig = t3.k.c(activeCache);
        Long defaultValue = null;
        Long activeValue;
        if (activeConfig != null) {
            try {
                activeValue = activeConfig.b.getLong(key);
            } catch (JSONException e) {
                activeValue = null;
            }
        } else {
            activeValue = null;
        }
        long value;
        if (activeValue != null) {
            // parameterHandler.b is called only when the active config supplies the value, with
            // that config read from the cache again.
            parameterHandler.b(t3.k.c(activeCache), key);
            value = activeValue;
        } else {
            g_2 defaultsConfig = t3.k.c(parameterHandler.d);
            if (defaultsConfig != null) {
                try {
                    defaultValue = defaultsConfig.b.getLong(key);
                } catch (JSONException e) {
                }
            }
            // A default that is missing or not numeric leaves defaultValue null, because the empty
            // catch swallows the JSONException, so both cases reach the warning.
            if (defaultValue != null) {
                value = defaultValue;
            } else {
                Log.w("FirebaseRemoteConfig",
                        String.format("No value of type '%s' exists for parameter key '%s'.", "Long",
                        key));
                value = 0L;
            }
        }
        Long l = value;
        // l boxes a primitive and so is never null; the > 1 test is what maps 0, 1 and negative
        // values to the fallback.
        return l != null && l > 1L
                ? l
                : Long.valueOf(fallback);
    }

    @Override
    public final boolean isFaAdSEnabled() {
        s3.c_2 instance = s3.c_2.b();
        return instance.a("fa_ad_s_enabled");
    }

    /**
     * Both branches cast the delegate to MultiModeDelegate, so this only fits instances built with
     * a nested instance, such as modes 15 and 18 from the int constructor; decodeFormat is
     * ignored.
     */
    @Override
    public final v_2 j(a0_2 decodeFormat) {
        switch (this.mode) {
            case 15:
                return new y0.e_2(1, (MultiModeDelegate) this.delegate);
            default:
                return new z0.a_2((MultiModeDelegate) this.delegate);
        }
    }

    @Override
    public final boolean isCompSoundSettingEnabled() {
        s3.c_2 instance = s3.c_2.b();
        return instance.a("set_comp_sound_setting_enabled");
    }

    @Override
    public final void logEventName(String name) {
        FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) this.delegate;
        h1_2 firebaseAnalyticsEventDeclaration = firebaseAnalytics.a;
        firebaseAnalyticsEventDeclaration.b(
                new c1_2(
                        firebaseAnalyticsEventDeclaration,
                        null, name, null, false));
    }

    /**
     * Copies the stream into the file through a 65536-byte array obtained from the delegate's d
     * method. The array is handed to the delegate's h method in finally, so this happens even when
     * a read or write fails.
     */
    @Override
    public final boolean m(Object data, File file, s0.n options) {
        InputStream input = (InputStream) data;
        byte[] buffer = (byte[]) ((h_2) this.delegate).d(
                65536, byte[].class);
        boolean success = true;
        OutputStream os = null;
        try {
            FileOutputStream fileStream = new FileOutputStream(file);
            os = fileStream;

            int len;
            while ((len = input.read(buffer)) != -1) {
                fileStream.write(buffer, 0, len);
            }

            fileStream.close();
        } catch (IOException e) {
            // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is enabled
            // for StreamEncoder; false is returned either way.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }

            success = false;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {
                }
            }

            ((h_2) this.delegate).h(buffer);
        }
        // Any IOException, including one from opening the file, returns false. On success the
        // stream is closed once in the try and again in finally.
        return success;
    }

    @Override
    public final boolean isIapUitTEnabled() {
        s3.c_2 instance = s3.c_2.b();
        return instance.a("iap_uit_t_enabled");
    }

    @Override
    public final boolean isNotifCosEnabled() {
        s3.c_2 instance = s3.c_2.b();
        return instance.a("l_notif_cos");
    }

    @Override
    public final boolean isIapPackImgEnabled() {
        s3.c_2 instance = s3.c_2.b();
        return instance.a("a_iap_pack_img");
    }

    /**
     * Mode 8 builds a u0.m_2 from fields b and c of a q_2 delegate, and mode 9 builds a u0.w_2
     * from seven fields of an r_2 delegate. Every other mode ignores the delegate and returns a
     * new w0.i_2.
     */
    @Override
    public final Object q() {
        switch (this.mode) {
            case 8: {
                q_2 factory = (q_2) this.delegate;
                return new u0.m_2((a2.g_2) factory.b, (p.a_2) factory.c);
            }
            case 9: {
                r_2 factory = (r_2) this.delegate;
                return new u0.w_2(
                        (x0.d_2) factory.a,
                        (x0.d_2) factory.b,
                        (x0.d_2) factory.c,
                        (x0.d_2) factory.d,
                        (x_2) factory.e,
                        (z_2) factory.f,
                        (p.a_2) factory.g);
            }
            default:
                try {
                    // Each call creates its own MessageDigest, so digests are never shared between
                    // results. Every Java platform must support SHA-256, and the catch only turns
                    // the checked exception into a RuntimeException.
                    MessageDigest sha256Digest = MessageDigest.getInstance("SHA-256");
                    return new w0.i_2(sha256Digest);
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                }
        }
    }

    @Override
    public final boolean isRepProResetWillEnable() {
        s3.c_2 instance = s3.c_2.b();
        return instance.a("set_rep_pro_reset_will_enable");
    }

    @Override
    public final boolean isCompSoundResetStart() {
        s3.c_2 instance = s3.c_2.b();
        return instance.a("set_comp_sound_reset_start");
    }

    /**
     * Modes 19 and 20 cast the delegate and append it through string concatenation, which calls
     * its toString; every other mode returns Object.toString unchanged.
     */
    @Override
    public final String toString() {
        String base = super.toString();
        switch (this.mode) {
            case 19: {
                return base + "{fragment=" + (l_2) this.delegate + "}";
            }
            case 20: {
                return base + "{fragment=" + (com.bumptech.glide.manager.x_2) this.delegate + "}";
            }
            default:
                return base;
        }
    }

    public final boolean isDrawSsDisabled() {
        s3.c_2 instance = s3.c_2.b();
        return instance.a("draw_ss_disabled");
    }

    /**
     * The key is fa_as_disable, without a trailing d; it is the key string, not the method name,
     * that must match the stored parameter. updateConsentState grants analytics storage when this
     * returns true.
     */
    @Override
    public final boolean isFaAsDisabled() {
        s3.c_2 instance = s3.c_2.b();
        return instance.a("fa_as_disable");
    }

    @Override
    public final boolean isNotifEnabled() {
        s3.c_2 instance = s3.c_2.b();
        return instance.a("l_notif");
    }

    /**
     * Passes null as the screen class override, so only the activity and the screen name are sent.
     */
    @Override
    public final void setCurrentScreen(HostActivity activity, String screenName) {
        ((FirebaseAnalytics) this.delegate).setCurrentScreen(activity, screenName, null);
    }

    @Override
    public final boolean isFaAcDisabled() {
        s3.c_2 instance = s3.c_2.b();
        return instance.a("fa_ac_disable");
    }
}
