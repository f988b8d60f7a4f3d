package common;

import model.Difficulty;

/**
 * Whether the draw screen shows the guide over the letter: only on the easy difficulty, whatever
 * the drawing area's size.
 */
public final class GuideConfig {
    public final boolean showGuide;

    public GuideConfig(int size, Difficulty difficulty) {
        this.showGuide = difficulty == Difficulty.EASY;
    }
}
