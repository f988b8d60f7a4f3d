/*
 * Holds a lesson id together with the LessonStore and LessonCatalog passed in with it, as three
 * final fields and nothing else.
 */
package app.billing;

import lesson.LessonCatalog;
import lesson.LessonStore;

public final class LessonKey {

    public final int lessonId;
    public final LessonStore store;
    public final LessonCatalog catalog;

  public LessonKey(int lessonId, LessonStore store, LessonCatalog catalog) {
    this.lessonId = lessonId;
    this.store = store;
    this.catalog = catalog;
  }
}
