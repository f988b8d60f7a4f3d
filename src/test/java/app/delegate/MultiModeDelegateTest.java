/*
 * Exercises MultiModeDelegate, which is built from an integer mode and sometimes a wrapped object,
 * and behaves differently for each mode. The tests cover its static helpers for data URLs and
 * free-letter lists, choosing a class from the SDK level, reading rows from a content provider
 * into a map, logging by level, starting sessions, raising an error event, connecting to a
 * service, copying a stream to a file, building objects per mode, and toString. Rows serves
 * cursors for readCursorMap.
 */
package app.delegate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.measurement.n3_2;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import n2.a3_2;
import n2.a5;
import n2.f4;
import n2.g3_2;
import n2.j3_2;
import n2.y5;
import n2.z3_2;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MultiModeDelegateTest {

    /** Answers content://rows/N with N rows; origins repeat in pairs. */
    public static class Rows extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Columns come from the projection the caller passes; the first column gets o plus i/2 and
         * the second p plus i, so N = 3 gives (o0,p0), (o0,p1), (o1,p2).
         */
        @Override public Cursor query(Uri uri, String[] cols, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(cols);
            for (int i = 0; i < Integer.parseInt(uri.getLastPathSegment()); i++) {
                c.addRow(new Object[] {"o" + i / 2, "p" + i});
            }
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void dataUrlAndFreeLetters() throws Exception {
        // The payload after base64, is decoded into the stream; the test expects hi.
        assertEquals("hi", new String(MultiModeDelegate.dataUrlToStream("data:image/png;base64,aGk=").readAllBytes()));
        // Each rejected input lacks one part: the data: prefix, the comma before the payload, or
        // the ;base64 marker.
        for (String bad : new String[] {"text/plain;base64,aGk=", "data:image/png;base64", "data:image/png,aGk="}) {
            assertThrows(IllegalArgumentException.class, () -> MultiModeDelegate.dataUrlToStream(bad));
        }
        // A missing freeLetters key gives an empty set, repeated letters collapse into one, and a
        // plain string where an array belongs throws JSONException.
        assertTrue(MultiModeDelegate.parseFreeLetters(new JSONObject()).isEmpty());
        assertEquals(Set.of("1", "2"), MultiModeDelegate.parseFreeLetters(new JSONObject("{\"freeLetters\":[\"1\",\"2\",\"1\"]}")));
        assertThrows(JSONException.class, () -> MultiModeDelegate.parseFreeLetters(new JSONObject("{\"freeLetters\":\"1\"}")));
    }

    @Test
    public void snapshotIsAViewAndAIsACopy() {
        MultiModeDelegate d = new MultiModeDelegate(2);
        // The view sees every later addition but rejects add; the list read after the first add
        // still holds only x once z is added.
        Set view = d.snapshotSet();
        ((Set) d.delegate).add("x");
        assertTrue(view.contains("x"));
        assertThrows(UnsupportedOperationException.class, () -> view.add("y"));
        List copy = (List) ((o2.i_2) d.a(null)).f();
        ((Set) d.delegate).add("z");
        assertEquals(List.of("x"), copy);
    }

    @Test
    public void modeOneChoosesBySdk() {
        int sdk = Build.VERSION.SDK_INT;
        // Each SDK level in levels pairs with the class at the same index: 30 gives h0_2, 29 g0_2,
        // 20 f0_2 and 19 i0_2.
        Class[] expected = {q.h0_2.class, q.g0_2.class, q.f0_2.class, q.i0_2.class};
        int[] levels = {30, 29, 20, 19};
        try {
            for (int i = 0; i < levels.length; i++) {
                ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", levels[i]);
                assertSame(expected[i], new MultiModeDelegate(1).delegate.getClass());
            }
        } finally {
            // SDK_INT is a static field shared by all tests, so the real value is put back in
            // finally.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    private Map rows(String uri) {
        // Each call builds a new delegate in mode 0 over the given URI and returns the map it
        // reads.
        return (Map) new MultiModeDelegate(0, new n3_2(ctx.getContentResolver(), Uri.parse(uri))).readCursorMap();
    }

    @Test
    public void readCursorMap() {
        Robolectric.setupContentProvider(Rows.class, "rows");
        // An authority with no registered provider and a cursor with zero rows both give an empty
        // map.
        assertTrue(rows("content://none/3").isEmpty());
        assertTrue(rows("content://rows/0").isEmpty());
        // With three rows, a later row with the same origin replaces an earlier one, so o0 keeps
        // p1 rather than p0.
        Map small = rows("content://rows/3");
        assertTrue(small instanceof androidx.collection.ArrayMap);
        assertEquals(Map.of("o0", "p1", "o1", "p2"), new HashMap(small));
        // Three hundred rows give 150 origins, and the map type changes with the row count:
        // ArrayMap for three rows, plain HashMap here.
        Map big = rows("content://rows/300");
        assertSame(HashMap.class, big.getClass());
        assertEquals(150, big.size());
    }

    @Test
    public void logByLevelPicksLevelAndArgumentShape() {
        f4 service = new f4();
        j3_2 l = service.r;
        MultiModeDelegate d = new MultiModeDelegate(0, new z3_2(service));
        // Each call lands in a different line list of l, chosen by level and the two flags; the
        // expected lists below match the calls one for one.
        d.logByLevel(1, "m", List.of(), false, false);
        d.logByLevel(2, "m", List.of("a"), true, true);
        d.logByLevel(2, "m", List.of("a", "b"), false, false);
        d.logByLevel(2, "m", List.of("a", "b", "c"), false, true);
        // With four arguments the message is logged alone, while one to three arguments follow a
        // colon, joined by commas.
        d.logByLevel(4, "m", List.of(1, 2, 3, 4), false, false);
        d.logByLevel(5, "m", List.of(), true, false);
        d.logByLevel(5, "n", List.of(), false, false);
        d.logByLevel(5, "o", List.of(), false, true);
        d.logByLevel(3, "m", List.of(), false, false);
        assertEquals(List.of(List.of("m"), List.of("m: a"), List.of("m: a, b"), List.of("m: a, b, c"), List.of("m"),
                List.of("m"), List.of("n"), List.of("o"), List.of("m")),
                List.of(l.v.lines, l.p.lines, l.q.lines, l.o.lines, l.w.lines, l.s.lines, l.t.lines, l.r.lines, l.u.lines));
    }

    @Test
    public void sessionStartsOnceWithIdFirstMarkAndReferrer() {
        f4 service = new f4();
        service.p.values.put(a3_2.b0, true);
        service.p.values.put(a3_2.e0, true);
        service.q.C.value = "ref";
        MultiModeDelegate d = new MultiModeDelegate(0, new y5(service));
        // The session id is the time divided by 1000: 12345678901 gives 12345678.
        long t = 12345678901L;
        // Passing true as the first argument is why _s carries _aib = 1;
        // disabledSessionStaysPendingUntilEnabled passes false and gets no _aib.
        d.startSessionIfNeeded(true, t);
        // A call one second later adds no second _s; the two events expected are _s and one whose
        // _ffr holds the referrer set above.
        d.startSessionIfNeeded(true, t + 1000);
        assertEquals(12345678L, service.y.userProperties.get("_sid"));
        assertEquals(2, service.y.events.size());
        a5.Event start = service.y.events.get(0);
        assertEquals("_s", start.name);
        assertEquals(12345678L, start.params.getLong("_sid"));
        assertEquals(1L, start.params.getLong("_aib"));
        assertEquals("ref", service.y.events.get(1).params.getString("_ffr"));
    }

    @Test
    public void disabledSessionStaysPendingUntilEnabled() {
        f4 service = new f4();
        service.enabled = false;
        MultiModeDelegate d = new MultiModeDelegate(0, new y5(service));
        // While enabled is false nothing is logged; the first call after enabling starts the
        // session.
        d.startSessionIfNeeded(false, 10_000_000L);
        assertTrue(service.y.events.isEmpty());
        service.enabled = true;
        d.startSessionIfNeeded(false, 10_001_000L);
        assertEquals("_s", service.y.events.get(0).name);
        assertFalse(service.y.events.get(0).params.containsKey("_aib"));
    }

    @Test
    public void foregroundCheckStartsSession() {
        f4 service = new f4();
        // One call both logs the foreground message and starts a session.
        new MultiModeDelegate(0, new y5(service)).checkForegroundSession();
        assertEquals("Detected application was in foreground", service.r.w.lines.get(0));
        assertEquals("_s", service.y.events.get(0).name);
    }

    @Test
    public void errorEventOnlyForEmptyOrigin() {
        f4 service = new f4();
        MultiModeDelegate d = new MultiModeDelegate(0, service.y);
        Bundle e = new Bundle();
        // An empty origin logs _err with the very Bundle passed in, while a non-empty origin
        // throws IllegalStateException.
        d.b("", e);
        assertEquals("_err", service.y.events.get(0).name);
        assertSame(e, service.y.events.get(0).params);
        assertThrows(IllegalStateException.class, () -> d.b("app", e));
    }

    @Test
    public void connectToServiceSendsRequestOrTellsListener() {
        g3_2 client = new g3_2(ctx, 7);
        ArrayList<d2.c_2> sent = new ArrayList<>();
        ArrayList<ConnectionResult> failed = new ArrayList<>();
        client.h = (cb, req) -> sent.add(req);
        client.o = failed::add;
        MultiModeDelegate d = new MultiModeDelegate(0, client);
        // A success result sends one request carrying the package name of the app; a failing
        // result goes to the listener and sends nothing more.
        d.connectToService(new ConnectionResult(0));
        assertEquals(ctx.getPackageName(), sent.get(0).m);
        ConnectionResult failure = new ConnectionResult(16);
        d.connectToService(failure);
        assertEquals(List.of(failure), failed);
        assertEquals(1, sent.size());
    }

    @Test
    public void streamEncoderCopiesOrReportsFailure() throws Exception {
        byte[] data = new byte[70000];
        // A fixed seed keeps the data the same on every run.
        new java.util.Random(1).nextBytes(data);
        MultiModeDelegate d = new MultiModeDelegate(0, new v0.h_2());
        File out = new File(ctx.getCacheDir(), "out.bin");
        // The copy returns true and the file matches byte for byte; a target whose parent
        // directory does not exist makes it return false instead of throwing.
        assertTrue(d.m(new ByteArrayInputStream(data), out, new s0.n()));
        assertArrayEquals(data, Files.readAllBytes(out.toPath()));
        assertFalse(d.m(new ByteArrayInputStream(data), new File(ctx.getCacheDir(), "no/dir.bin"), null));
    }

    @Test
    public void factoriesBuildByMode() {
        a2.g_2 disk = new a2.g_2() {};
        p.a_2 pool = new p.a_2() {};
        // Mode 8 hands the disk cache provider to the object it builds, and mode 9 the source
        // executor.
        u0.m_2 decode = (u0.m_2) new MultiModeDelegate(8, new u0.q_2(disk, pool)).q();
        assertSame(disk, decode.diskCacheProvider);
        x0.d_2 source = new x0.d_2();
        u0.w_2 job = (u0.w_2) new MultiModeDelegate(9, new u0.r_2(null, source, null, null, null, null, pool)).q();
        assertSame(source, job.sourceExecutor);
        MultiModeDelegate keys = new MultiModeDelegate();
        w0.i_2 digest = (w0.i_2) keys.q();
        assertEquals("SHA-256", digest.a.getAlgorithm());
        // The delegate with no arguments builds a SHA-256 holder with a new MessageDigest on every
        // call, so digests are never shared between holders.
        assertNotSame(digest.a, ((w0.i_2) keys.q()).a);

        MultiModeDelegate m15 = new MultiModeDelegate(15);
        // In mode 15 the result's source is the delegate's own wrapped object; in mode 3 wrapping
        // another delegate, the source is that inner delegate.
        assertSame(m15.delegate, ((y0.e_2) m15.j(null)).source);
        MultiModeDelegate inner = new MultiModeDelegate(3);
        assertSame(inner, ((z0.a_2) new MultiModeDelegate(3, inner).j(null)).source);
    }

    @Test
    public void toStringNamesFragmentForModes19And20() {
        Object f = new com.bumptech.glide.manager.x_2();
        // Modes 20 and 19 end toString with the wrapped object inside {fragment=...}, and a null
        // object prints as null.
        assertTrue(new MultiModeDelegate(20, f).toString().endsWith("{fragment=" + f + "}"));
        assertTrue(new MultiModeDelegate(19, null).toString().endsWith("{fragment=null}"));
    }
}
