package drawui;

/**
 * The screen a DrawController works for. The controller hands it back, as the DrawFragment, to
 * the delayed step that replays the letter after it is completed.
 */
public interface DrawListener {
}
