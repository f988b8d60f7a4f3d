package lesson;

/**
 * The store side of a LessonKey. LessonKey only holds a reference to it.
 */
public final class LessonStore {
}
