package c3;

/**
 * The Android SDK level of the running system, or null off Android.
 */
public final class a_2 {
    public static final Integer a;

    static {
        Integer level = null;
        try {
            Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (value instanceof Integer) {
                level = (Integer) value;
            }
        } catch (Throwable ignored) {
        }
        a = level;
    }

    private a_2() {
    }
}
