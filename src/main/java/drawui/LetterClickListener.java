/*
 * Handles the share button and the neighbor letter buttons of the draw screen, choosing by action.
 * Action 0 plays a click, logs "share" and starts a ShareTask on the root view, the share layout
 * and the nav bar. A static flag on ShareHelper allows only one share at a time. Any other action
 * treats its two arguments as an event name and a letter, logs the event without a click sound,
 * and opens that letter through DrawFragment.openLetter.
 */
package drawui;

import android.view.View;

import com.lorvoro.mozhi101.shared.MPAppSession;
import com.lorvoro.telugu101.R;

import base.HostActivity;

/**
 * Handles clicks on the share button and on the previous and next letter buttons.
 */
public final class LetterClickListener implements View.OnClickListener {
    public final int action;
    public final DrawFragment fragment;
    public final Object firstArg;
    public final Object secondArg;

    public LetterClickListener(DrawFragment fragment, Object firstArg, Object secondArg, int action) {
        this.action = action;
        this.fragment = fragment;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                MPAppSession.fromActivity(fragment.getHostActivity()).getSoundPlayer().playClick();
                fragment.eventLogger.logEventName("share");

                View fullView = fragment.getHostActivity().findViewById(R.id.share_link_layout);
                ShareHelper shareHelper = new ShareHelper();
                HostActivity host = fragment.getHostActivity();
                View rootView = (View) firstArg;
                View shareButton = (View) secondArg;
                View navBar = rootView.findViewById(R.id.nav_bar);
                String category = fragment.letterData.category;
                shareHelper.logger = fragment.eventLogger;

                // Only one share runs at a time
                if (!ShareHelper.inProgress) {
                    ShareHelper.inProgress = true;
                    shareHelper.category = category;
                    // The share button is dimmed to 0.2 alpha when the share starts.
                    shareButton.setAlpha(0.2F);
                    new ShareTask(shareHelper, host, rootView, fullView, navBar, shareButton).execute(new Void[0]);
                }

                return;
            }
        }

        // Reached for any action other than 0. firstArg must be a String tag and secondArg a
        // String letter, as setUpNeighborButton passes them.
        fragment.eventLogger.logEventName((String) firstArg);

        DrawFragment.openLetter(fragment, (String) secondArg);
    }
}
