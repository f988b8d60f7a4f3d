package toolbar;

/**
 * Opens the draw screen for a letter picked in the lessons grid.
 */
public interface ToolbarHandler {
    void startDraw(String category, String letter);
}
