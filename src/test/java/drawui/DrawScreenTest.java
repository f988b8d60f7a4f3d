/*
 * Drives DrawActivity under Robolectric with native graphics to check the letter tracing screen.
 * Each test opens a letter through start, reaches its DrawFragment and DrawController through
 * screen, then applies preferences, remote flags, touches and clicks. It reads back progress,
 * markers, drawn pixels, sound playbacks, logged analytics events and started intents. Timed work
 * is released with idle or idleFor on the main looper. Static state that outlives a test, the
 * share flag and the letter catalog, is reset before it can affect the next test.
 */
package drawui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.android.gms.internal.measurement.p3_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorvoro.mozhi101.draw.DrawActivity;
import com.lorvoro.mozhi101.shared.MPAppSession;
import com.lorvoro.telugu101.R;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSoundPool;

import geometry.GridScaler;
import model.Difficulty;
import model.Point;
import model.TraceWidth;
import palette.ColorPalette;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawScreenTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        com.bumptech.glide.e_2.initRemoteConfig(app);
        // inProgress is static. Resetting it here keeps a share left running by one test from
        // blocking the share button in the next.
        ShareHelper.inProgress = false;
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences(p3_2.p, Context.MODE_PRIVATE);
    }

    private DrawActivity start(String category, String letter) {
        // The category and letter extras choose which letter the screen loads; setup runs create
        // through resume.
        Intent intent = new Intent(app, DrawActivity.class).putExtra("category", category).putExtra("letter", letter);
        return Robolectric.buildActivity(DrawActivity.class, intent).setup().get();
    }

    private DrawFragment screen(DrawActivity activity) {
        // Idles first so that fragment transactions queued by setup or by a click such as retry
        // have run before the lookup by container id.
        shadowOf(Looper.getMainLooper()).idle();
        return (DrawFragment) activity.getSupportFragmentManager().findFragmentById(R.id.draw_activity_layout);
    }

    private List<String> events() {
        return FirebaseAnalytics.getInstance(app).eventNames;
    }

    private ShadowSoundPool sounds(DrawActivity activity) {
        return shadowOf(MPAppSession.fromActivity(activity).getSoundPlayer().soundPool);
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time, event time and meta state are 0. The view only sees the action and the x and
        // y.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /**
     * Scales every point of the letter with the letter's own trace width and sends only
     * ACTION_MOVE events, with no DOWN or UP.
     */
    private static void traceAll(DrawController state) {
        GridScaler scaler = new GridScaler(state.size, state.letter.traceWidth);
        for (Point point : state.letter.getAllPoints()) {
            touch(state.traceView, MotionEvent.ACTION_MOVE, scaler.scaleX(point), scaler.scaleY(point));
        }
    }

    private static int pixel(View view, int x, int y) {
        // Renders the view into a new bitmap of its current size, so x and y must lie inside that
        // size.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    private static int visibleMarkers(DrawController state) {
        int visible = 0;
        for (StrokeMarker marker : state.strokeGuide.markers) {
            visible += marker.getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return visible;
    }

    @Test
    public void tracingEveryPointCompletesTheLetter() {
        // Clearing the static catalog makes this test load the letters again instead of reusing
        // what an earlier test left.
        p3_2.letterCatalog = null;
        s3.c_2.b().activate(Map.of("noti_perm_enabled", "true"));
        DrawActivity activity = start("vowels", "1");
        DrawController state = screen(activity).drawState;
        assertTrue(events().contains("cat_nu_2"));
        assertTrue(state.drawView.getChildAt(0) instanceof LetterBackgroundView);
        assertTrue(state.drawView.getChildAt(state.drawView.getChildCount() - 1) instanceof GuideView);
        // Three stroke markers are visible before tracing; after every point they are all hidden
        // and the progress bar reaches 6.
        assertEquals(3, visibleMarkers(state));

        traceAll(state);
        assertEquals(6, state.progressTracker.bar.getProgress());
        assertEquals(0, visibleMarkers(state));
        assertTrue(state.traceView.active);
        // The trace view stays active right after the last point and turns inactive once 300 ms of
        // scheduled work has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(state.traceView.active);
        int size = state.size;
        // Integer arithmetic picks the sample point; at size 1000 it is (350, 200). The colour
        // there must be the first palette colour, the default brush.
        assertEquals(ColorPalette.getColors().get(0).intValue(), pixel(state.traceView, size * 35 / 100, size / 5));

        ShadowSoundPool sounds = sounds(activity);
        // The letter sound is played twice, once on start and once more on completion. Together
        // with v2_success being played, this is the behaviour that the next test turns off with
        // the two "No" preferences.
        sounds.notifyResourceLoaded(R.raw.vowels_1, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        sounds.notifyResourceLoaded(R.raw.v2_success, true);
        assertTrue(sounds.wasResourcePlayed(R.raw.v2_success));
        assertEquals(2, sounds.getResourcePlaybacks(R.raw.vowels_1).size());
        // Request code 1952 is the notification-permission request made on completion when
        // noti_perm_enabled is true and the permission is not granted.
        assertEquals(1952, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void completionFollowsTheSettingsAndTheGrantedPermission() {
        prefs().edit().putString("store_key_rep_pro", "No").putString("store_key_comp_sound", "No").commit();
        s3.c_2.b().activate(Map.of("noti_perm_enabled", "true"));
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        DrawActivity activity = start("vowels", "2");
        traceAll(screen(activity).drawState);
        ShadowSoundPool sounds = sounds(activity);
        sounds.notifyResourceLoaded(R.raw.vowels_2, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // With completion sound set to "No", v2_success is never loaded, and with repeat set to
        // "No" the letter plays only its start playback.
        assertFalse(MPAppSession.fromActivity(activity).getSoundPlayer().soundIds.containsKey(R.raw.v2_success));
        assertEquals(1, sounds.getResourcePlaybacks(R.raw.vowels_2).size());
        // Because the permission is already granted, no request is made.
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void pointsCountOnlyInOrderAndWithinTheTraceWidth() {
        // With NORMAL difficulty there is no GuideView and points are matched with the SMALL trace
        // width, which is why the scaler below uses it.
        prefs().edit().putString("store_key_difficulty", Difficulty.NORMAL.name()).commit();
        DrawController state = screen(start("consonants", "1")).drawState;
        for (int i = 0; i < state.drawView.getChildCount(); i++) {
            assertFalse(state.drawView.getChildAt(i) instanceof GuideView);
        }
        GridScaler scaler = new GridScaler(state.size, TraceWidth.SMALL);
        List<Point> points = state.letter.getAllPoints();
        // Touching down on point 1 before point 0 counts nothing, since points count only in
        // order.
        touch(state.traceView, MotionEvent.ACTION_DOWN, scaler.scaleX(points.get(1)), scaler.scaleY(points.get(1)));
        // One pixel beyond the stroke width from point 0 does not count; one pixel inside does, so
        // progress goes from 0 to 1.
        touch(state.traceView, MotionEvent.ACTION_MOVE, scaler.scaleX(points.get(0)) + scaler.strokeWidth + 1, scaler.scaleY(points.get(0)));
        assertEquals(0, state.progressTracker.bar.getProgress());
        touch(state.traceView, MotionEvent.ACTION_MOVE, scaler.scaleX(points.get(0)) + scaler.strokeWidth - 1, scaler.scaleY(points.get(0)));
        assertEquals(1, state.progressTracker.bar.getProgress());
        assertEquals(2, visibleMarkers(state));
    }

    @Test
    public void gridScalerMapsTheGridAndSizesByTraceWidth() {
        GridScaler normal = new GridScaler(200, TraceWidth.DEFAULT);
        GridScaler small = new GridScaler(200, TraceWidth.SMALL);
        // At size 200 a grid coordinate is doubled for either width tested: 50 becomes 100 and 25
        // becomes 50. Only the stroke width differs, 16 for DEFAULT and 10 for SMALL.
        assertEquals(100f, normal.scaleX(new Point(50, 25)), 0f);
        assertEquals(50f, small.scaleY(new Point(50, 25)), 0f);
        assertEquals(16f, normal.strokeWidth, 0.001f);
        assertEquals(10f, small.strokeWidth, 0.001f);
    }

    @Test
    public void freestyleDrawsFingerStrokesInTheBrushColour() {
        prefs().edit().putString("store_key_difficulty", Difficulty.FREESTYLE.name())
                .putInt("store_key_brush_color", 0xFFC62828).commit();
        DrawController state = screen(start("vowels", "1")).drawState;
        // Freestyle has no trace view and just two children. The stroke is drawn by freestyleView,
        // and the pixel at x 55, midway along the 10-to-100 line, takes the saved brush colour.
        assertNull(state.traceView);
        assertEquals(2, state.drawView.getChildCount());
        touch(state.freestyleView, MotionEvent.ACTION_DOWN, 10, 10);
        touch(state.freestyleView, MotionEvent.ACTION_MOVE, 100, 10);
        touch(state.freestyleView, MotionEvent.ACTION_UP, 100, 10);
        assertEquals(0xFFC62828, pixel(state.freestyleView, 55, 10));
    }

    @Test
    public void swatchStoresAndAppliesTheColourAndBackClosesThePopup() {
        DrawActivity activity = start("vowels", "1");
        DrawFragment screen = screen(activity);
        activity.findViewById(R.id.brush_button_view).performClick();
        assertTrue(screen.colorPicker.popupWindow.isShowing());
        ViewGroup grid = (ViewGroup) screen.colorPicker.popupView.getChildAt(0);
        ((ViewGroup) grid.getChildAt(1)).getChildAt(2).performClick();

        int color = ColorPalette.getColors().get(5);
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(app);
        assertEquals("color_2_3", analytics.eventParams.get(events().lastIndexOf("color")).getString("color_name"));
        assertTrue(events().contains("brush"));
        assertEquals(color, prefs().getInt("store_key_brush_color", 0));
        // The chosen colour is saved in preferences and applied to both the trace paint and the
        // colour preview, and the click closes the popup.
        assertEquals(color, screen.drawState.traceView.paint.getColor());
        assertEquals(color, ((ColorDrawable) screen.drawState.colorPreview.getBackground()).getColor());
        assertFalse(screen.colorPicker.popupWindow.isShowing());

        activity.findViewById(R.id.brush_button_view).performClick();
        // Back with the popup open closes only the popup; the activity does not finish.
        activity.onBackPressed();
        assertFalse(screen.colorPicker.popupWindow.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void retryReloadsTheLetterAndBackFinishes() {
        DrawActivity activity = start("vowels", "1");
        DrawFragment first = screen(activity);
        activity.findViewById(R.id.retry_button_view).performClick();
        DrawFragment second = screen(activity);
        // Retry swaps in a new DrawFragment for the same letter, registered under the tag
        // DRAW_FRAGMENT.
        assertTrue(second != first && "1".equals(second.letterData.letter));
        assertEquals(second, activity.getSupportFragmentManager().findFragmentByTag("DRAW_FRAGMENT"));
        sounds(activity).notifyResourceLoaded(R.raw.click, true);
        activity.findViewById(R.id.back_button_view).performClick();
        // Two click playbacks, one for retry and one for back, and back then finishes the
        // activity.
        assertEquals(2, sounds(activity).getResourcePlaybacks(R.raw.click).size());
        assertTrue(events().containsAll(List.of("retry", "back")));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nextLetterOpensInPlace() {
        DrawActivity activity = start("vowels", "2");
        ImageView image = activity.findViewById(R.id.next_letter_image_view);
        assertTrue(image.getDrawable() != null);
        activity.findViewById(R.id.next_letter_view).performClick();
        // Next replaces the letter inside the same activity: letter 2 leads to 3.
        assertEquals("3", screen(activity).letterData.letter);
        assertTrue(events().contains("next_letter"));
    }

    @Test
    public void neighboursShowOnlyWhenTheyExistAreOpenAndEnabled() throws Exception {
        start("vowels", "1");
        // Marks vowels letter 2 as having next navigation disabled. The finally block clears the
        // catalog so that this edit cannot leak into later tests.
        p3_2.letterCatalog.getJSONObject(0).getJSONObject("letters").getJSONObject("2").put("disableNextNavigation", true);
        try {
            // Each case is category, letter, expected preview visibility and expected next
            // visibility, where 0 is View.VISIBLE and 4 is View.INVISIBLE. For example, vowels 1
            // has no previous letter and vowels 2 has next disabled.
            String[][] cases = {{"vowels", "1", "4", "0"}, {"vowels", "2", "0", "4"}, {"consonants", "1", "4", "4"}, {"consonants", "2", "0", "4"}};
            for (String[] c : cases) {
                DrawActivity activity = start(c[0], c[1]);
                assertEquals(c[0] + c[1], Integer.parseInt(c[2]), activity.findViewById(R.id.preview_letter_view).getVisibility());
                assertEquals(c[0] + c[1], Integer.parseInt(c[3]), activity.findViewById(R.id.next_letter_view).getVisibility());
            }
        } finally {
            p3_2.letterCatalog = null;
        }
    }

    @Test
    public void letterPlaysOnStartAndOnThePlayButton() {
        DrawActivity activity = start("vowels", "3");
        sounds(activity).notifyResourceLoaded(R.raw.vowels_3, true);
        activity.findViewById(R.id.play_view).performClick();
        assertEquals(2, sounds(activity).getResourcePlaybacks(R.raw.vowels_3).size());
        assertTrue(events().contains("play_letter"));
    }

    @Test
    public void shareSendsAPngThroughTheFileProviderOnceAtATime() throws Exception {
        // Runs async tasks on the calling thread so the share finishes when the main looper is
        // idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        DrawActivity activity = start("vowels", "1");
        View share = activity.findViewById(R.id.share_button_view);
        share.performClick();
        assertTrue(ShareHelper.inProgress);
        // While a share is running the button fades to alpha 0.2, and the second click is ignored,
        // as the single started chooser below shows.
        assertEquals(0.2f, share.getAlpha(), 0f);
        share.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The PNG is written to the app cache, exposed through the file provider's shared path,
        // and named after the category.
        assertEquals("content://com.lorvoro.telugu101.fileprovider/shared/share_vowels.png", uri.toString());
        byte[] png = Files.readAllBytes(new File(app.getCacheDir(), uri.getLastPathSegment()).toPath());
        // The first four bytes must be the standard PNG signature.
        assertEquals("\u0089PNG", new String(png, 0, 4, "ISO-8859-1"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Once the share completes, the button's alpha is back to 1 and the flag is cleared.
        assertEquals(1f, share.getAlpha(), 0f);
        assertFalse(ShareHelper.inProgress);
        assertEquals(View.GONE, activity.findViewById(R.id.share_link_text_view).getVisibility());

        s3.c_2.b().activate(Map.of("draw_ss_disabled", "true"));
        // With draw_ss_disabled on, a newly started screen hides its share button as INVISIBLE.
        assertEquals(View.INVISIBLE, start("vowels", "1").findViewById(R.id.share_button_view).getVisibility());
    }

    @Test
    public void screenshotsAreBlockedOnlyWhenTheFlagIsOn() {
        s3.c_2.b().activate(Map.of("draw_screenshot_disabled", "true"));
        // FLAG_SECURE is set on the window only while draw_screenshot_disabled is true; false
        // leaves the bit clear.
        assertTrue((start("vowels", "1").getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        s3.c_2.b().activate(Map.of("draw_screenshot_disabled", "false"));
        assertEquals(0, start("vowels", "1").getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Test
    public void permissionAnswersAreLogged() {
        DrawActivity activity = start("vowels", "1");
        String[] permission = {Manifest.permission.POST_NOTIFICATIONS};
        activity.onRequestPermissionsResult(1952, permission, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("l_notif_p_req_1", events().get(events().size() - 1));
        activity.onRequestPermissionsResult(1952, permission, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("l_notif_p_req_0", events().get(events().size() - 1));
        events().clear();
        // An empty result for request 1952 is logged as a denial, l_notif_p_req_0. Request code 7
        // logs nothing, so only one event follows the clear.
        activity.onRequestPermissionsResult(1952, new String[0], new int[0]);
        activity.onRequestPermissionsResult(7, permission, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(List.of("l_notif_p_req_0"), events());
    }
}
