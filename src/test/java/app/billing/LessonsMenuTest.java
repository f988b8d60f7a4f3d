/*
 * Robolectric tests for the lessons grid screen. Each test builds LessonsMenuActivity through
 * start, which activates a map of remote flags first and then drains the main looper, so work
 * posted during setup has finished before anything is checked. The helpers cell and locked read
 * the bound view holders of the grid by adapter position, and events reads the analytics event
 * names logged so far, so assertions can check both what is shown and what was logged. Together
 * the tests cover layout, lock state, opening the draw screen, the purchase popup, stored
 * purchases, back handling, column count and how pack images are split.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorvoro.mozhi101.draw.DrawActivity;
import com.lorvoro.mozhi101.lessonsmenu.LessonsMenuActivity;
import com.lorvoro.telugu101.R;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cache.keys.ObjectKey;
import common.PackCatalog;
import playbilling.BillingClient;

@RunWith(RobolectricTestRunner.class)
public class LessonsMenuTest {
    /**
     * Taken from the Robolectric runtime, so the preferences, resources and analytics instance
     * read in assertions belong to the same application the activity runs in.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by each call to start, so after a second start in one test the helpers below read views
     * from the newer activity.
     */
    private LessonsMenuActivity activity;

    /** Starts the lessons screen with these remote flags, once the store has answered. */
    private LessonsMenuFragment start(Map<String, String> flags) {
        com.bumptech.glide.e_2.initRemoteConfig(app);
        // The flags are activated before the activity is built so the screen is created with them;
        // columnsAreFiveWithTheFlagElseTheGridStyle relies on a second start picking up a new map.
        s3.c_2.b().activate(flags);
        activity = Robolectric.buildActivity(LessonsMenuActivity.class).setup().get();
        // Runs the queued main-thread tasks, so lock icons and logged events reflect work posted
        // during setup before the test looks at them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.lessonsFragment;
    }

    private View cell(int position) {
        RecyclerView grid = activity.findViewById(R.id.lessons_recycler_view);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // callers pass only positions on screen; any other index would throw NullPointerException
        // here.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private boolean locked(int position) {
        // A cell counts as locked only when its lock view is VISIBLE; GONE and INVISIBLE both read
        // as open.
        return cell(position).findViewById(R.id.lesson_lock).getVisibility() == View.VISIBLE;
    }

    private List<String> events() {
        // Callers use contains, so they check that an event was logged at some point, not its
        // order or how often.
        return FirebaseAnalytics.getInstance(app).eventNames;
    }

    @Test
    public void gridShowsEachCategoryWithItsLettersAndLocks() {
        start(Map.of());
        RecyclerView grid = activity.findViewById(R.id.lessons_recycler_view);
        GridLayoutManager layout = (GridLayoutManager) grid.getLayoutManager();
        // Eight items: positions 0 and 4 are text headers for the two groups, and the other six
        // are letter cells.
        assertEquals(8, grid.getAdapter().getItemCount());
        assertEquals("vowels", ((TextView) cell(0)).getText().toString());
        assertEquals("consonants", ((TextView) cell(4)).getText().toString());
        // The header at position 4 fills a whole row whatever the span count is, while a letter
        // such as position 5 takes one column.
        assertEquals(layout.getSpanCount(), layout.getSpanSizeLookup().getSpanSize(4));
        assertEquals(1, layout.getSpanSizeLookup().getSpanSize(5));
        // The expected gap is 4 dp turned into pixels and rounded: at density 1.0 that is 4 px, at
        // 2.0 it is 8 px.
        int gap = Math.round(4 * app.getResources().getDisplayMetrics().density);
        assertEquals(gap, layout.getLeftDecorationWidth(cell(1)));
        // vowels are free, consonant 1 is a free letter, the other consonants are locked
        assertFalse(locked(1) || locked(2) || locked(3) || locked(5));
        assertTrue(locked(6) && locked(7));
        // Compare storedSkuThatIsNotOwnedLogsSkus0, where a pack that is stored but not owned
        // gives iap2_skus_0 instead.
        assertTrue(events().contains("iap2_skus_1"));

        // One click on the back button both logs back and finishes the activity.
        activity.findViewById(R.id.back_button_view).performClick();
        assertTrue(events().contains("back"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingAnOpenLetterOpensTheDrawScreen() {
        start(Map.of());
        // Positions 5, 6 and 7 are consonants 1, 2 and 3; position 5 is open, so the draw screen
        // starts with the category and letter as string extras.
        cell(5).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DrawActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("consonants", intent.getStringExtra("category"));
        assertEquals("1", intent.getStringExtra("letter"));
    }

    @Test
    public void lockedLetterOffersItsPackAndTheUnpaidPurchaseFails() {
        // The a_iap_pack_img flag is turned on so the image grid of the popup can be checked
        // below.
        LessonsMenuFragment fragment = start(Map.of("a_iap_pack_img", "true"));
        IapPopup popup = fragment.dialog;
        // Before any tap, the message of the popup is the loading string.
        assertEquals(app.getString(R.string.loading), popup.messageText.getText().toString());
        cell(6).performClick();
        assertTrue(popup.popupWindow.isShowing());
        String offer = popup.messageText.getText().toString();
        // The offer text names the pack of the tapped letter and its price.
        assertTrue(offer.contains("Consonants") && offer.contains("$0.99"));
        assertEquals(View.VISIBLE, popup.purchaseButtonContainer.getVisibility());
        assertEquals(16, popup.imageGrid.getAdapter().getCount());

        // The purchase cannot finish in the test, so once the looper drains the popup shows the
        // store failure text and a cancel control, the letter stays locked and no pack is owned.
        popup.purchaseButtonContainer.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.iap_play_store_failure), popup.messageText.getText().toString());
        assertEquals(View.VISIBLE, popup.cancelPurchase.getVisibility());
        assertTrue(events().containsAll(Arrays.asList("purchase", "iap2_launch_0", "iap2_m_playstore_0")));
        assertTrue(locked(6));
        assertTrue(fragment.purchaseManager.getOwnedSkus().isEmpty());

        // Cancel dismisses the popup and logs iap2_popup_dismiss.
        popup.cancelPurchase.performClick();
        assertFalse(popup.popupWindow.isShowing());
        assertTrue(events().contains("iap2_popup_dismiss"));
    }

    @Test
    public void skuMarkedOwnedUnlocksItsCategory() {
        // markOwned runs before start so the purchase is known when the screen first loads; the
        // pack id then also ends up under store_key_purchased_skus, as checked below.
        BillingClient.markOwned(app, "consonants_pack");
        start(Map.of());
        assertFalse(locked(6) || locked(7));
        assertEquals("consonants_pack", app.getSharedPreferences(
                com.google.android.gms.internal.measurement.p3_2.p, android.content.Context.MODE_PRIVATE).getString("store_key_purchased_skus", null));
        // Position 7 is the third consonant, so the draw screen gets letter 3.
        cell(7).performClick();
        assertEquals("3", shadowOf(activity).getNextStartedActivity().getStringExtra("letter"));
    }

    @Test
    public void storedSkuThatIsNotOwnedLogsSkus0() {
        // commit writes before it returns, so the value is already stored when start builds the
        // activity.
        app.getSharedPreferences(com.google.android.gms.internal.measurement.p3_2.p, android.content.Context.MODE_PRIVATE).edit()
                .putString("store_key_purchased_skus", "consonants_pack").commit();
        start(Map.of());
        // A pack found only in preferences, without the store marking it owned, leads to
        // iap2_skus_0 and leaves its letters locked.
        assertTrue(events().contains("iap2_skus_0"));
        assertTrue(locked(6));
    }

    @Test
    public void backClosesThePopupBeforeLeaving() {
        start(Map.of());
        cell(6).performClick();
        // The first back press only closes the open popup and leaves the activity running; the
        // second press leaves the screen.
        activity.onBackPressed();
        assertFalse(activity.lessonsFragment.dialog.popupWindow.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void columnsAreFiveWithTheFlagElseTheGridStyle() {
        // With a_fv_co_le_me true the grid has five columns; with false it has four.
        start(Map.of("a_fv_co_le_me", "true"));
        RecyclerView grid = activity.findViewById(R.id.lessons_recycler_view);
        assertEquals(5, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        start(Map.of("a_fv_co_le_me", "false"));
        grid = activity.findViewById(R.id.lessons_recycler_view);
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
    }

    @Test
    public void sixteenImagesAreSplitAmongThePacksOfTheFirstGroup() {
        IapPopup popup = start(Map.of("a_iap_pack_img", "true")).dialog;
        Map<ObjectKey, ?> cache = activity.lessonsFragment.imageCache;
        // For vowels the grid holds 16 images.
        popup.showPackImages("vowels");
        assertEquals(16, popup.imageGrid.getAdapter().getCount());
        popup.showPackImages("consonants");
        // 8 + 8, the pack asked for first
        assertEquals(cache.get(new ObjectKey("small_consonants_2.png")), popup.imageGrid.getAdapter().getItem(7));
        assertEquals(cache.get(new ObjectKey("small_vowels_1.png")), popup.imageGrid.getAdapter().getItem(8));
        try {
            // packs without letters add no images: 8 + 4 + 0, then 4 + 4 + 0 + 0, then none
            int[] counts = {12, 8, 0};
            // Each round adds one more group, extraN, whose only entry is letters, and clears
            // currentPackId, so every call starts with no pack shown.
            for (int extra = 1; extra <= 3; extra++) {
                PackCatalog.packGroups.put("extra" + extra, Arrays.asList("letters"));
                popup.currentPackId = null;
                popup.showPackImages("consonants");
                assertEquals(counts[extra - 1], popup.imageGrid.getAdapter().getCount());
            }
        } finally {
            // packGroups is static, so the extra groups are removed even when an assertion fails;
            // otherwise they would change image counts in later tests.
            PackCatalog.packGroups.keySet().removeAll(Arrays.asList("extra1", "extra2", "extra3"));
        }
    }
}
