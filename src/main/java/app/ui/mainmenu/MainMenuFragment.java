/*
 * Builds the main menu screen: three difficulty options, a play button, a settings button and an
 * info button whose context menu opens web links or a share chooser. onCreateView inflates the
 * layout and binds each option to a click handler that carries its difficulty. It wires the
 * buttons through MainMenuClickListener and ActionClickListener, then marks the stored difficulty
 * and turns sound on. highlightSelectedDifficulty reads the difficulty from the session repository
 * on every call, so it shows whatever value was last saved there.
 */
package app.ui.mainmenu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvoro.mozhi101.shared.MPAppSession;
import com.lorvoro.telugu101.R;

import app.billing.ActionClickListener;

import app.delegate.MultiModeDelegate;

import common.PressEffectListener;

import ui.ViewStyler;

import model.Difficulty;

import screen.BaseScreen;

public class MainMenuFragment extends BaseScreen {
    /**
     * These six views are set in onCreateView. highlightSelectedDifficulty dereferences all of
     * them, so it must not run before they are set.
     */
    public View easyLayout;
    public TextView easyOption;
    public View normalLayout;
    public TextView normalOption;
    public View freestyleLayout;
    public TextView freestyleOption;

    /**
     * MainMenuClickListener's switch shares this code and treats every other code as play.
     */
    public static final int SETTINGS_CASE = 0;
    
    /**
     * Finds the option inside container, styles it and attaches an ActionClickListener with code 2
     * and the option's difficulty. It returns the view so onCreateView can keep it for
     * highlighting.
     */
    public final TextView bindOption(int resId, View container, Difficulty val) {
        TextView difficultyOption = (TextView) container.findViewById(resId);
        ViewStyler.styleOption(getHostActivity(), difficultyOption);
        difficultyOption.setOnClickListener(new ActionClickListener(2, this, val));
        return difficultyOption;
    }
    
    public final void openUrl(String url) {
        // Every web-link item in the context menu ends here, with a view intent sent through
        // launchIntent.
        launchIntent(new Intent("android.intent.action.VIEW", Uri.parse(url)));
    }
    
    public final void highlightSelectedDifficulty() {
        MPAppSession session = MPAppSession.fromActivity(getHostActivity());
        Difficulty difficulty = session.getRepository().getDifficulty();
        // All six backgrounds are cleared first, so an option highlighted earlier does not stay
        // marked after the difficulty changes.
        this.easyOption.setBackgroundResource(0);
        this.easyLayout.setBackgroundResource(0);
        this.normalOption.setBackgroundResource(0);
        this.normalLayout.setBackgroundResource(0);
        this.freestyleOption.setBackgroundResource(0);
        this.freestyleLayout.setBackgroundResource(0);
        // Only the stored difficulty's option and layout get the highlight and the shadow. A value
        // outside these three cases leaves all of them cleared.
        switch (difficulty) {
            case EASY: {
                ViewStyler.highlightOption(getHostActivity(), this.easyOption);
                easyLayout.setBackgroundResource(R.drawable.shadow_light);
                break;
            }
            case NORMAL: {
                ViewStyler.highlightOption(getHostActivity(), this.normalOption);
                normalLayout.setBackgroundResource(R.drawable.shadow_light);
                break;
            }
            case FREESTYLE: {
                ViewStyler.highlightOption(getHostActivity(), this.freestyleOption);
                freestyleLayout.setBackgroundResource(R.drawable.shadow_light);
                break;
            }
        }
    }
    
    @Override
    public final void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo info) {
        // The info view registers this fragment as its context-menu listener, so this inflates the
        // info menu for that view.
        getHostActivity().getMenuInflater().inflate(R.menu.menu_info, menu);
        super.onCreateContextMenu(menu, view, info);
    }

    @Override
    public final boolean onContextItemSelected(MenuItem item) {
        String url;
        // Each link item logs its own event name and then reaches openUrl after the switch. Invite
        // returns early, and an unknown id returns false so normal menu processing continues.
        switch (item.getItemId()) {
            case R.id.website_menu_item: {
                this.eventLogger.logEventName("website");
                url = "https://publisher.example/telugu";
                break;
            }
            case R.id.facebook_menu_item: {
                this.eventLogger.logEventName("facebook");
                url = "https://facebook.com/examplepage";
                break;
            }
            case R.id.send_menu_item: {
                this.eventLogger.logEventName("feedback");
                url = "https://publisher.example/telugu/android/contact";
                break;
            }
            case R.id.invite_friend_menu_item: {
                this.eventLogger.logEventName("invite");
                // Any exception while building or launching the share chooser is dropped, and true
                // is still returned.
                try {
                    Context context = this.getHostContext();
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TEXT", this.getHostContext().getResources().getString(R.string.share_body));
                    intent.putExtra("android.intent.extra.SUBJECT", this.getHostContext().getResources().getString(R.string.share_subject));
                    // The chooser, titled with invite_title, lets the user pick a target app for
                    // the plain-text body and subject.
                    this.launchIntent(Intent.createChooser(intent, context.getResources().getString(R.string.invite_title)));
                } catch (Exception ignored) {}
                return true;
            }
            case R.id.more_languages_menu_item: {
                this.eventLogger.logEventName("more_lang");
                url = "https://publisher.example/apps?la=telugu&pf=a";
                break;
            }
            default: {
                return false;
            }
        }
        openUrl(url);
        return true;
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        this.trackScreen(savedInstanceState, "main_menu");
    }
    
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container) {
        View fragmentView = layoutInflater.inflate(R.layout.fragment_main_menu, container, false);
        // The options are kept in fields because highlightSelectedDifficulty, called below, needs
        // them together with the three layouts.
        this.easyOption = this.bindOption(R.id.easy_option, fragmentView, Difficulty.EASY);
        this.normalOption = this.bindOption(R.id.normal_option, fragmentView, Difficulty.NORMAL);
        this.freestyleOption = this.bindOption(R.id.freestyle_option, fragmentView, Difficulty.FREESTYLE);
        this.easyLayout = fragmentView.findViewById(R.id.easy_layout);
        this.normalLayout = fragmentView.findViewById(R.id.normal_layout);
        this.freestyleLayout = fragmentView.findViewById(R.id.freestyle_layout);
        View playButtonLayout = fragmentView.findViewById(R.id.play_button_bg_layout);
        ViewStyler.styleBackground(getHostActivity(), playButtonLayout);
        ((TextView) fragmentView.findViewById(R.id.play_button_text)).setTypeface(ViewStyler.loadTypeface(getHostActivity(), "fonts/SpectralSC-Bold.ttf"));
        View playButton = fragmentView.findViewById(R.id.play_layout);
        // Code 1 is not SETTINGS_CASE, so this click takes the play path in MainMenuClickListener.
        // The touch listener adds the press effect separately.
        playButton.setOnClickListener(new MainMenuClickListener(this, 1));
        playButton.setOnTouchListener(new PressEffectListener(playButton));
        View settingsView = fragmentView.findViewById(R.id.settingsView);
        // The settings and info icons are drawn at 70 percent opacity.
        settingsView.setAlpha(0.7f);
        settingsView.setOnClickListener(new MainMenuClickListener(this, SETTINGS_CASE));
        View infoView = fragmentView.findViewById(R.id.infoView);
        infoView.setAlpha(0.7f);
        infoView.setOnCreateContextMenuListener(this);
        // The info view has both a click handler (code 1, with the view itself as argument) and
        // this fragment as context-menu listener for the link menu.
        infoView.setOnClickListener(new ActionClickListener(1, this, infoView));
        // The cast requires the session's data helper to be a MultiModeDelegate. INVISIBLE hides
        // the view but keeps its space in the layout.
        if (((MultiModeDelegate) MPAppSession.fromActivity(getHostActivity()).getDataHelper()).isInfoDisabled()) {
            infoView.setVisibility(View.INVISIBLE);
        }
        // This runs only after all six option and layout fields are set above, since it
        // dereferences each one.
        highlightSelectedDifficulty();
        MPAppSession session = MPAppSession.fromActivity(getHostActivity());
        // Sound is turned on each time the view is built, before the session repository is told
        // the menu was shown.
        session.getSoundPlayer().enabled = true;
        session.getSessionRepository().onMainMenuShown(getHostContext());
        return fragmentView;
    }
}
