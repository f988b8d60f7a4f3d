package app.billing;

/**
 * A screen that may keep the host activity from handling Back.
 */
public interface BackPressListener {
    /**
     * False when the screen used the press itself.
     */
    boolean canGoBack();
}
