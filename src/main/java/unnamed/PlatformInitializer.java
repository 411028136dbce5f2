/*
 * Runs InitHelper.initialize once, when this class is first loaded.
 */
package unnamed;

public final class PlatformInitializer implements Initializer {
    static {
        InitHelper.initialize();
    }
}
