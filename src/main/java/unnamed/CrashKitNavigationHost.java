package unnamed;

/**
 * The activity that hosts the crash-kit steps and moves between them.
 */
public interface CrashKitNavigationHost {
}
