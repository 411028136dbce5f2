package unnamed;

/**
 * The capture settings in force, as the capture pipeline's result check (MultiTaskHandler2 kind 5) reads them: the
 * capture mode, 0 until set.
 */
public final class CaptureSettings {
    public static volatile int mode;
}
