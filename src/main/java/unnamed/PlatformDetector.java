/*
 * Probes once, when the class loads, for the platform class libcore.io.Memory and for the
 * Robolectric class, and caches both results in static fields. isAndroidRuntime combines them: it
 * reports a real Android runtime only when the platform class exists and the test framework does
 * not.
 */
package unnamed;

public abstract class PlatformDetector {

    public static final Class memoryClass;
    public static final boolean robolectricPresent;

    static {
        Class clazz;
        boolean robolectricPresentLocal;
        Class clazz2;
        clazz = null;
        try {
            clazz2 = Class.forName("libcore.io.Memory");
        } catch (Throwable throwable) {
            // Any Throwable, including linkage errors, leaves memoryClass null.
            clazz2 = clazz;
        }

        memoryClass = clazz2;
        try {
            clazz = Class.forName("org.robolectric.Robolectric");
        } catch (Throwable throwable) {
        }

        robolectricPresentLocal = clazz == null ? false : true;
        robolectricPresent = robolectricPresentLocal;
    }

    /**
     * True when {@code libcore.io.Memory} could be loaded and
     * {@code org.robolectric.Robolectric} could not.
     */
    public static boolean isAndroidRuntime() {
        return memoryClass != null && robolectricPresent == false;
    }
}
