package androidx.activity;

/**
 * Cast helper of the app.
 */
public final class c_2 {

    /**
     * A cast the compiler lost; hands its argument back.
     */
    public static Object j(Object object) {
        return object;
    }
}
