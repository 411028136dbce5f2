package unnamed;

/**
 * The app's record of its image pipeline start (DriverApplication.onCreate): whether it ran, and
 * the drawee controller supplier handed to SimpleDraweeView. Fresco keeps its own copies private.
 */
public final class FrescoState {
    public static volatile boolean initialized;
    public static Object controllerSupplier;
}
