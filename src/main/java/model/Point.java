package model;

/**
 * One point of a letter on the catalog's 0..100 grid.
 */
public final class Point {
    public final int x;
    public final int y;

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
