package model;

/**
 * One cell of the lessons grid: a category header (view type 3) or one of its letters.
 */
public final class LessonItem {
    public final int viewType;
    public final String category;
    public final String letter;
    /** True when the category is free or the letter is one of its free letters. */
    public final boolean free;

    public LessonItem(int viewType, String category, String letter, boolean free) {
        this.viewType = viewType;
        this.category = category;
        this.letter = letter;
        this.free = free;
    }
}
