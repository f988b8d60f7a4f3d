package app.billing;

/**
 * What the purchase manager calls on the showing screen when the owned SKUs change.
 */
public interface FragmentCallbacks {
    void refreshLessons();
}
