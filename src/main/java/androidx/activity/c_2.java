package androidx.activity;

/**
 * String and cast helpers of the app (obfuscated name kept).
 */
public final class c_2 {

    public static String e(String text, int number) {
        return text + number;
    }

    /**
     * A cast the compiler lost; hands its argument back.
     */
    public static Object j(Object object) {
        return object;
    }
}
