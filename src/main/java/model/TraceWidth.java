package model;

/**
 * Width of the brush, the markers and the touch tolerance of a category's letters.
 */
public enum TraceWidth {
    SMALL,
    DEFAULT
}
