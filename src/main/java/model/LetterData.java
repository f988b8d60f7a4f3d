package model;

import java.util.ArrayList;

/**
 * One letter of the catalog as the draw screen uses it: its strokes, trace width and neighbours.
 */
public final class LetterData {
    public String category;
    public String letter;
    public TraceWidth traceWidth = TraceWidth.DEFAULT;
    public final ArrayList<Stroke> strokes = new ArrayList<>();
    public boolean unlocked;

    public String previousLetter;
    public boolean previousUnlocked;
    public boolean previousNavigationDisabled;
    public String nextLetter;
    public boolean nextUnlocked;
    public boolean nextNavigationDisabled;

    /**
     * Every point of every stroke, in tracing order.
     */
    public final ArrayList<Point> getAllPoints() {
        ArrayList<Point> all = new ArrayList<>();
        for (Stroke stroke : strokes) {
            all.addAll(stroke.points);
        }
        return all;
    }
}
