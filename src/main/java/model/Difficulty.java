package model;

/**
 * The stored difficulty. FREESTYLE is also the freestyle draw mode.
 */
public enum Difficulty {
    EASY,
    NORMAL,
    FREESTYLE
}
