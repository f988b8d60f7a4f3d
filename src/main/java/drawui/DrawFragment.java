/*
 * Shows one letter for tracing or free drawing. onCreateView reads the category and letter from
 * the arguments and finds the category in the static letter catalog JSON. From it, the method
 * builds a LetterData with the strokes, trace width, neighbor letters and unlock flags. It then
 * creates the DrawController and stacks the drawing views on a square area whose size depends on
 * the difficulty setting. Buttons are wired to NavClickListener or LetterClickListener through
 * action codes. Moving to another letter, or retrying, replaces this fragment with a new
 * DrawFragment through openLetter.
 */
package drawui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.lorvoro.mozhi101.shared.MPAppSession;
import com.google.android.gms.internal.measurement.p3_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import base.HostActivity;
import base.LanguageConfig;
import common.GuideConfig;
import common.PressEffectListener;
import ui.ViewStyler;
import l0.EventLogger;
import geometry.GridScaler;
import model.Difficulty;
import model.LetterData;
import model.Point;
import model.Stroke;
import model.TraceWidth;
import screen.BaseScreen;
import app.delegate.MultiModeDelegate;

public class DrawFragment extends BaseScreen implements DrawListener {
    public static final int DEFAULT_ID = 0;
    public LetterData letterData;

    public DrawController drawState;
    public ColorPickerPopup colorPicker;
    public TextView shareLinkText;
    public ImageView rightArrow;

    @Override
    public final void onStart() {
        super.onStart();
        // The letter's sound plays each time the screen starts, including after returning from the
        // background.
        playCurrentLetter();
    }

    @Override
    public final boolean canGoBack() {
        // The first back press only closes an open color picker. Returning false tells a host that
        // checks canGoBack(), as SettingsActivity does, to skip its default back handling.
        if (colorPicker.popupWindow.isShowing()) {
            colorPicker.popupWindow.dismiss();
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        trackScreen(savedInstanceState, "draw");
    }


    /**
     * Builds the drawing screen for the category and letter given in the arguments.
     *
     * @param inflater  inflater for the screen layout
     * @param container parent of the inflated layout
     * @return View to be rendered as the current fragment
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Both arguments must be present. openLetter always sets them, with the category copied
        // from the current screen.
        String category = getArguments().getString("category");
        String letter = getArguments().getString("letter");

        View view = inflater.inflate(com.lorvoro.telugu101.R.layout.fragment_draw, container, false);
        p3_2 repository = MPAppSession.fromActivity(getHostActivity()).getSessionRepository();

        LetterData ltr = new LetterData();
        ltr.category = category;
        ltr.letter = letter;

        try {
            Context ctx = getHostContext();
            // The catalog is normally loaded by MPAppSession.initialize(). When it is still
            // missing, an event named "cat_nu_2" is logged and the catalog is loaded here.
            if (p3_2.letterCatalog == null) {
                EventLogger logger = (EventLogger) repository.k;
                logger.logEventName("cat_nu_2");
                repository.loadLetterCatalog(ctx);
            }

            for (int index = 0; index < p3_2.letterCatalog.length(); index++) {
                JSONObject jsonObject = p3_2.letterCatalog.getJSONObject(index);
                // Only catalog entries whose "name" matches the category are used. If none match,
                // ltr keeps just the category and letter, with no strokes and all flags at their
                // defaults.
                if (!category.equals(jsonObject.getString("name"))) {
                    continue;
                }

                JSONObject lttrs = jsonObject.getJSONObject("letters");
                // A letter key missing from "letters" throws a JSONException. The catch below then
                // leaves ltr holding whatever was filled in up to that point.
                JSONObject lttr = lttrs.getJSONObject(letter);
                JSONArray linearPairsWrapper = lttr.getJSONArray("points");

                // Only the exact value "small" selects the narrow trace width. Any other value,
                // including a missing key, gives DEFAULT.
                ltr.traceWidth = jsonObject.optString("traceWidth").equals("small") ? TraceWidth.SMALL : TraceWidth.DEFAULT;
                // When the category's "free" flag is true, every letter in it counts as unlocked.
                // Otherwise a letter must appear in the set returned by parseFreeLetters.
                boolean hasPurchase = jsonObject.getBoolean("free");
                HashSet purchases = MultiModeDelegate.parseFreeLetters(jsonObject);

                // Each element of "points" is one stroke: an ordered array of {x, y} objects, kept
                // in catalog order.
                for (int set = 0; set < linearPairsWrapper.length(); ++set) {
                    JSONArray linearPairs = linearPairsWrapper.getJSONArray(set);
                    Stroke linearPointSet = new Stroke();

                    for (int lpCount = 0; lpCount < linearPairs.length(); ++lpCount) {
                        JSONObject linearPoint = linearPairs.getJSONObject(lpCount);

                        int x = linearPoint.getInt("x");
                        int y = linearPoint.getInt("y");
                        Point point = new Point(x, y);

                        linearPointSet.points.add(point);
                    }

                    ltr.strokes.add(linearPointSet);
                }

                // Letter keys must parse as decimal integers, and neighbors are the keys one below
                // and one above. For letter "5", the code checks "4" and "6", and sets a neighbor
                // only when that key exists in "letters".
                int lttrID = Integer.parseInt(letter);
                String before = "" + (lttrID - 1);
                String after = "" + (lttrID + 1);

                if (lttrs.has(before)) {
                    ltr.previousLetter = before;
                    ltr.previousUnlocked = hasPurchase || purchases.contains(before);
                    // The disable flags are read from the current letter's object, not the
                    // neighbor's. optBoolean gives false when the key is absent.
                    ltr.previousNavigationDisabled = lttr.optBoolean("disablePreviousNavigation");
                }
                if (lttrs.has(after)) {
                    ltr.nextLetter = after;
                    ltr.nextUnlocked = hasPurchase || purchases.contains(after);
                    ltr.nextNavigationDisabled = lttr.optBoolean("disableNextNavigation");
                }

                ltr.unlocked = hasPurchase || purchases.contains(ltr.letter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        letterData = ltr;
        drawState = new DrawController(this, ltr, this);

        // Drawing area, sized to 95% of the screen width
        (drawState.drawView = (RelativeLayout) view.findViewById(com.lorvoro.telugu101.R.id.draw_view)).setClipChildren(false);
        HostActivity activity = drawState.activity;
        p3_2 prefsRepository = MPAppSession.fromActivity(activity).getRepository();
        View drawView = drawState.drawView;
        ViewGroup.LayoutParams layoutParams = drawView.getLayoutParams();
        // The drawing area is a square 95% of the screen width. On a 1080 px screen that is
        // 1080*95/100 = 1026 px.
        int size = com.bumptech.glide.e_2.screenWidth(getHostContext()) * 95 / 100;
        drawState.size = size;
        layoutParams.width = size;
        layoutParams.height = size;
        drawView.setLayoutParams(layoutParams);
        LetterData data = drawState.letter;
        // One scaler, built from the area size and trace width, is shared by the background, the
        // drawing view and the stroke guide, so their coordinates line up.
        GridScaler scaler = new GridScaler(drawState.size, data.traceWidth);
        // The background is added first. Later children of the RelativeLayout draw on top of it.
        LetterBackgroundView background = new LetterBackgroundView(activity, scaler, data);
        drawState.drawView.addView(background);
        // Exactly one mode is built. Freestyle sets only freestyleView. Every other difficulty
        // sets traceView, strokeGuide and progressTracker instead.
        if (prefsRepository.getDifficulty() == Difficulty.FREESTYLE) {
            FreestyleView freestyleView = drawState.freestyleView = new FreestyleView(activity, prefsRepository, scaler);
            drawState.drawView.addView(freestyleView);
        } else {
            TouchHighlightListener traceView = drawState.traceView = new TouchHighlightListener(activity, drawState, scaler, data);
            drawState.drawView.addView(traceView);
            drawState.strokeGuide = new StrokeGuide(activity, drawState.drawView, scaler);
            int pointCount = ((Stroke) data.strokes.get(0)).points.size();
            // Markers are created for the first stroke's points only. The progress tracker below
            // is sized by the point count across all strokes.
            drawState.strokeGuide.createMarkers(pointCount);
            (drawState.progressTracker = new ProgressTracker(activity, view, ((ArrayList) data.getAllPoints()).size())).controller = drawState;
        }
        (drawState.colorPreview = view.findViewById(com.lorvoro.telugu101.R.id.color_preview_view)).setBackgroundColor(prefsRepository.getBrushColor());
        if (new GuideConfig(drawState.size, prefsRepository.getDifficulty()).showGuide) {
            drawState.drawView.addView(new GuideView(activity, drawState.size, data.getAllPoints()));
        }
        // The holder is built after the drawing views, on the same draw area and size.
        drawState.colorPreviewHolder = new ColorPreviewHolder(activity, drawState.drawView, drawState.size, drawState);
        // The popup is anchored to the fragment's root view. NavClickListener action 2 shows it at
        // the top of that anchor.
        colorPicker = new ColorPickerPopup(getHostActivity(), drawState, view, eventLogger);

        shareLinkText = (TextView) view.findViewById(com.lorvoro.telugu101.R.id.share_link_text_view);
        ViewStyler.styleText(getHostActivity(), shareLinkText);

        // Back button
        final View exitView = view.findViewById(com.lorvoro.telugu101.R.id.back_button_view);
        final ImageView exitImage = (ImageView) view.findViewById(com.lorvoro.telugu101.R.id.back_button_image_view);

        ViewStyler.styleButton(exitView);
        // Action codes for NavClickListener: 0 is back, 1 is retry, 2 opens the color picker, 3
        // replays the letter.
        exitView.setOnClickListener(new NavClickListener(this, 0));

        // Retry button
        View retryView = view.findViewById(com.lorvoro.telugu101.R.id.retry_button_view);
        ViewStyler.styleButton(retryView);
        retryView.setOnClickListener(new NavClickListener(this, 1));

        // Pen color popup show button
        View penView = view.findViewById(com.lorvoro.telugu101.R.id.brush_button_view);
        ImageView penImage = (ImageView) view.findViewById(com.lorvoro.telugu101.R.id.brush_button_image_view);

        ViewStyler.styleButton(penView);
        penView.setOnClickListener(new NavClickListener(this, 2));

        // Share button
        View shareView = view.findViewById(com.lorvoro.telugu101.R.id.share_button_view);
        ViewStyler.styleButton(shareView);
        // For action 0, the root view and the share button are passed as the listener's two
        // arguments.
        shareView.setOnClickListener(new LetterClickListener(this, view, shareView, 0));
        boolean shareHidden = ((MultiModeDelegate) MPAppSession.fromActivity(getHostActivity()).getDataHelper()).isDrawSsDisabled();

        // INVISIBLE rather than GONE keeps the button's space, so the rest of the layout does not
        // shift.
        if (shareHidden)
            shareView.setVisibility(View.INVISIBLE);

        // Left arrow
        ImageView leftArrow = view.findViewById(com.lorvoro.telugu101.R.id.left_arrow_icon);

        // Right arrow
        rightArrow = view.findViewById(com.lorvoro.telugu101.R.id.right_arrow_icon);

        List partials = (List) LanguageConfig.languages.get(letterData.category);
        MPAppSession session = MPAppSession.fromActivity(getHostActivity());

        // isBaseLtr is given to both neighbor buttons as an alternative to their own unlock flags.
        boolean isBaseLtr = com.bumptech.glide.c_2.g(session.getWordManager().getOwnedSkus(), partials);

        // Previous letter button, hidden when not available
        setUpNeighborButton(view,
                letterData.previousLetter,
                com.lorvoro.telugu101.R.id.preview_letter_image_view,
                com.lorvoro.telugu101.R.id.previous_letter_bg_view,
                com.lorvoro.telugu101.R.id.preview_letter_view,
                leftArrow,
                "prev_letter",
                letterData.previousUnlocked,
                letterData.previousNavigationDisabled,
                isBaseLtr);

        // Next letter button, hidden when not available
        setUpNeighborButton(view,
                letterData.nextLetter,
                com.lorvoro.telugu101.R.id.next_letter_image_view,
                com.lorvoro.telugu101.R.id.next_letter_bg_view,
                com.lorvoro.telugu101.R.id.next_letter_view,
                rightArrow,
                "next_letter",
                letterData.nextUnlocked,
                letterData.nextNavigationDisabled,
                isBaseLtr);


        // Play
        View playLayout = view.findViewById(com.lorvoro.telugu101.R.id.play_bg_view);
        ViewStyler.styleBackground(getHostActivity(), playLayout);

        View playImage = view.findViewById(com.lorvoro.telugu101.R.id.play_image_view);
        playImage.setAlpha(0.6f);

        View playView = view.findViewById(com.lorvoro.telugu101.R.id.play_view);
        playView.setOnTouchListener(new PressEffectListener(playView));
        playView.setOnClickListener(new NavClickListener(this, 3));

        return view;
    }

    /**
     * Passes false as the last argument. The play button in NavClickListener passes true.
     */
    public final void playCurrentLetter() {
        MPAppSession.fromActivity(getHostActivity()).getSoundPlayer().playLetter(letterData.category, letterData.letter, getAccent(), false);
    }

    /**
     * Shows the previous or next letter button, or hides it (INVISIBLE) when there is no neighbor,
     * when the neighbor is neither unlocked nor covered by isBaseLettersPurchased, or when
     * navigation is disabled.
     */
    public final void setUpNeighborButton(View parent, final String targetLetter, int imgID, int bgID, int layoutID, ImageView bottomIcon, final String tag, boolean isPurchased, boolean isNavigationDisabled, boolean isBaseLettersPurchased) {
        final View letterView = parent.findViewById(layoutID);

        if (targetLetter == null || !(isPurchased || isBaseLettersPurchased) || isNavigationDisabled) {
            letterView.setVisibility(View.INVISIBLE);
            return;
        }

        final ImageView icon = (ImageView) parent.findViewById(imgID);
        HostActivity host = getHostActivity();
        String prefix = letterData.category + "_";
        String url = prefix + targetLetter;
        // The thumbnail asset name is "small_" + category + "_" + letter + ".png". For example,
        // category "c" and letter "6" give "small_c_6.png".
        String imgUrl = "small_" + url + ".png";
        byte[] imgBytes = ViewStyler.readAsset(host, imgUrl);

        Bitmap img = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
        icon.setImageBitmap(img);

        ViewStyler.styleBackground(getHostActivity(), parent.findViewById(bgID));
        icon.setAlpha(0.5f);
        bottomIcon.setAlpha(0.5f);
        letterView.setOnTouchListener(new PressEffectListener(letterView));
        // Action 1 logs the tag ("prev_letter" or "next_letter") and then opens targetLetter.
        letterView.setOnClickListener(new LetterClickListener(this, tag, targetLetter, 1));
    }

    /**
     * Replaces the fragment in draw_activity_layout with a fresh DrawFragment for newLetter,
     * tagged "DRAW_FRAGMENT". No back-stack entry is added, so back does not return to the
     * previous letter. Retry uses the same path, which rebuilds the screen from scratch.
     */
    public static void openLetter(DrawFragment screen, String newLetter) {
        androidx.fragment.app.Fragment fragment = new DrawFragment();
        Bundle args = new Bundle();

        args.putString("category", screen.letterData.category);
        args.putString("letter", newLetter);
        fragment.setArguments(args);

        FragmentManager fragmentManager = screen.getParentFragmentManager();
        fragmentManager.beginTransaction().replace(com.lorvoro.telugu101.R.id.draw_activity_layout, fragment, "DRAW_FRAGMENT").commit();
    }

    public final String getAccent() {
        if (Arrays.asList(new String[0]).size() <= 0)
            return null;

        SharedPreferences sharedPreferences = ((Context) MPAppSession.fromActivity(getHostActivity()).getRepository().k).getSharedPreferences(p3_2.p, Context.MODE_PRIVATE);
        String accent = sharedPreferences.getString("store_key_accent", null);

        if (accent == null) {
            Arrays.asList(new String[0]).get(0);
            return accent;
        }
        return accent;
    }
}
