package model;

import java.util.ArrayList;

/**
 * One stroke of a letter: its points in the order they are traced.
 */
public final class Stroke {
    public final ArrayList<Point> points = new ArrayList<>();
}
