package unnamed;

/**
 * A lightweight, thread-safe check to see if the code is running on an Android device (Runtime) vs JVM (Test).
 * It inspects for the existence of {@code libcore.io.Memory}, which is available in the Android runtime but not the standard JVM.
 */
public abstract class PlatformDetector2 {

    public static final Class memoryClass;
    public static final boolean robolectricPresent;

    static {
        Class clazz;

        // Throwable is caught, not only ClassNotFoundException, so any failure while loading
        // leaves the field null instead of breaking class initialization.
        try {
            clazz = Class.forName("libcore.io.Memory");
        } catch (Throwable ignored) {
            // Absent on other JVMs
            clazz = null;
        }
        memoryClass = clazz;

        try {
            clazz = Class.forName("org.robolectric.Robolectric");
        } catch (Throwable ignored) {
            // Absent when Robolectric is not on the classpath
            clazz = null;
        }
        robolectricPresent = clazz != null;
    }

    /**
     * Checks if the code is running on an Android runtime AND Robolectric is not present.
     *
     * @return true if running on an Android runtime else false
     */
    public static boolean isAndroidRuntime() {
        // A run with Robolectric on the classpath reports false even when libcore.io.Memory loads.
        return memoryClass != null && !robolectricPresent;
    }
}
