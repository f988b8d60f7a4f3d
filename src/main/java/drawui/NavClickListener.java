/*
 * Handles the draw screen's back, retry, brush and play buttons, chosen by the action code given
 * in DrawFragment. Codes 0 to 2 play a click and log an event before acting. Every other code
 * plays the letter's sound instead of the click, passing true as the last argument, and logs
 * "play_letter".
 */
package drawui;

import android.view.Gravity;
import android.view.View;

import com.lorvoro.mozhi101.shared.MPAppSession;

import common.SoundPlayer;
import model.LetterData;
import popup.BasePopup;

public final class NavClickListener implements View.OnClickListener {
    public final int action;
    public final DrawFragment fragment;

    public NavClickListener(DrawFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                MPAppSession.fromActivity(fragment.getHostActivity()).getSoundPlayer().playClick();
                fragment.eventLogger.logEventName("back");

                // Back finishes the whole host activity rather than popping a fragment.
                fragment.getHostActivity().finish();
                return;
            }
            case 1: {
                MPAppSession.fromActivity(fragment.getHostActivity()).getSoundPlayer().playClick();
                fragment.eventLogger.logEventName("retry");

                // Retry reopens the same letter as a new fragment, which rebuilds the drawing
                // views.
                DrawFragment.openLetter(fragment, fragment.letterData.letter);
                return;
            }
            case 2: {
                MPAppSession.fromActivity(fragment.getHostActivity()).getSoundPlayer().playClick();
                fragment.eventLogger.logEventName("brush");

                BasePopup popup = fragment.colorPicker;
                // The picker is shown at the top of its anchor, the fragment's root view.
                popup.popupWindow.showAtLocation(popup.anchorView, Gravity.TOP, 0, 0);
                return;
            }
            default: {
                SoundPlayer soundPlayer = MPAppSession.fromActivity(fragment.getHostActivity()).getSoundPlayer();
                LetterData ltr = fragment.letterData;
                soundPlayer.playLetter(ltr.category, ltr.letter, fragment.getAccent(), true);
                fragment.eventLogger.logEventName("play_letter");
            }
        }
    }
}
