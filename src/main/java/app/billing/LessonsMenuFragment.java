/*
 * Shows the lessons as a grid and connects it to in-app purchases. onCreate pulls the repository,
 * purchase manager and analytics from the app session, loads the lesson items, and logs whether
 * every SKU saved as purchased is still owned. onCreateView needs those fields: it gives the
 * adapter the lessons and the currently owned SKUs, sizes the grid, and creates the purchase popup
 * that canGoBack later uses. The purchase manager calls back into this fragment only between
 * onResume and onPause. refreshLessons re-reads the owned SKUs after the view exists.
 */
package app.billing;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import l0.AnalyticsLogger;

import app.cache.keys.ObjectKey;

import com.lorvoro.mozhi101.draw.DrawActivity;
import com.lorvoro.mozhi101.shared.MPAppSession;
import com.lorvoro.telugu101.R;
import com.google.android.gms.internal.measurement.p3_2;

import lessonlist.LessonAdapter;
import lessonlist.LessonItemDecoration;

import purchase.PurchaseManager;

import screen.BaseScreen;

import ui.ViewStyler;

import toolbar.ToolbarHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Builds the Lessons Menu
 */
public class LessonsMenuFragment extends BaseScreen implements
        BackPressListener, ToolbarHandler, FragmentCallbacks {

  /**
   * Read by ActionClickListener when a purchase tap is handled.
   */
  public static final int defaultCode;

  public p3_2 repository;
  public ArrayList lessons;
  public IapPopup dialog;
  public PurchaseManager purchaseManager;
  public AnalyticsLogger analytics;
  public LessonAdapter adapter;
  public final HashMap<ObjectKey, Bitmap> imageCache = new HashMap<>();

  static {
    defaultCode = 0;
  }

  /**
   * A showing purchase popup is dismissed and the method returns false. Otherwise it returns true.
   * This requires `dialog`, which is only created in onCreateView().
   */
  @Override
  public final boolean canGoBack() {
    PopupWindow pw = dialog.popupWindow;
    if (pw.isShowing()) {
      pw.dismiss();
      return false;
    }
    return true;
  }

  /**
   * Plays the click sound, then opens DrawActivity with "category" and "letter" extras.
   */
  public final void startDraw(String category, String letter) {
    MPAppSession.fromActivity(getHostActivity()).getSoundPlayer().playClick();

    final Intent intent = new Intent(getHostActivity(), DrawActivity.class);
    intent.putExtra("category", category);
    intent.putExtra("letter", letter);
    launchIntent(intent);
  }

  public final void refreshLessons() {
    // Replaces the adapter's owned-SKU set and redraws every item, so lock states follow the
    // latest purchases. Needs the adapter that onCreateView creates.
    adapter.purchasedSkus = this.purchaseManager.getOwnedSkus();
    adapter.notifyDataSetChanged();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    trackScreen(savedInstanceState, "lessons_menu");

    MPAppSession appSession = MPAppSession.fromActivity(getHostActivity());

    repository = appSession.getSessionRepository();
    purchaseManager = appSession.getWordManager();
    analytics = appSession.getDataHelper();

    lessons = repository.getLessonItems(getHostContext());

    // compare the stored purchased SKUs with the ones currently owned
    Context context = (Context) appSession.getRepository().k;
    final SharedPreferences prefs = context.getSharedPreferences(p3_2.p, Context.MODE_PRIVATE);
    // The saved SKUs are one string joined with ";;". For example, "a;;b" becomes {"a","b"}, while
    // an empty string leaves the set empty, so containsAll is true and "iap2_skus_1" is logged.
    String skus = prefs.getString("store_key_purchased_skus", "");
    final Set<String> purchased = new HashSet<>();
    if (skus != null && !skus.isEmpty()) {
      purchased.addAll(Arrays.asList(skus.split(";;")));
    }

    // "iap2_skus_0" means at least one SKU saved as purchased is missing from the owned set.
    if (purchaseManager.getOwnedSkus().containsAll(purchased)) {
      this.eventLogger.logEventName("iap2_skus_1");
    } else {
      this.eventLogger.logEventName("iap2_skus_0");
    }
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container) {

    // Inflated with attachToRoot false, so the view is only returned and the caller attaches it.
    final ViewGroup fragmentView = (ViewGroup) inflater.inflate(
            R.layout.fragment_lessons_menu,
            container,
            false);

    // The grid uses 5 columns when isFvCoLeMeEnabled is true. Otherwise it reads numColumns from
    // R.style.gridview, falling back to 5.
    boolean hasDefaultGrid = this.analytics.isFvCoLeMeEnabled();
    int columns = 5;
    if (!hasDefaultGrid) {
      // TypedArray.getInt falls back to 5 when the style has no numColumns.
      final TypedArray ta = getHostContext().obtainStyledAttributes(
              R.style.gridview,
              new int[]{android.R.attr.numColumns});
      columns = ta.getInt(0, 5);
      ta.recycle();
    }

    adapter = new LessonAdapter(getHostActivity(), lessons, this);
    adapter.purchasedSkus = this.purchaseManager.getOwnedSkus();

    final RecyclerView recyclerView = fragmentView.findViewById(R.id.lessons_recycler_view);
    GridLayoutManager layoutManager = new GridLayoutManager(getHostActivity(), columns);
    // The span lookup gets the same column count as the layout manager, so items can be sized to
    // whole rows.
    final PackSpanSizeLookup spanSizeLookup = new PackSpanSizeLookup(this, columns);
    layoutManager.setSpanSizeLookup(spanSizeLookup);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);

    // add spacing to listview
    Context context = getHostContext();
    recyclerView.addItemDecoration(new LessonItemDecoration(context));

    LinearLayout backButtonView = fragmentView.findViewById(R.id.back_button_view);
    ViewStyler.styleButton(backButtonView);
    backButtonView.setOnClickListener(new PopupClickListener(1, this));

    ImageView backButtonImage = fragmentView.findViewById(R.id.back_button_image_view);

    // The popup is created last. canGoBack reads its popupWindow, so a back press before this
    // point would hit a null dialog.
    dialog = new IapPopup(getHostActivity(), fragmentView, this.eventLogger, this.analytics, this);

    return fragmentView;
  }

  @Override
  public final void onPause() {
    // The purchase manager calls back into this fragment only between onResume(), which sets the
    // listener, and onPause(), which clears it.
    purchaseManager.listener = null;
    super.onPause();
  }

  @Override
  public final void onResume() {
    // Registering here and clearing in onPause means purchase updates reach this fragment only
    // while it is in the foreground.
    purchaseManager.listener = this;
    super.onResume();
  }
}
