package lesson;

/**
 * The catalog side of a LessonKey. LessonKey only holds a reference to it.
 */
public final class LessonCatalog {
}
