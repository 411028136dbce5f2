package unnamed;

/**
 * Holds a pair for its users: primary is the dialog shown (GmsPackageReceiver dismisses it once Google Play services
 * changes) or the context to start from (BackgroundTask kind 2); callbackHolder holds the resolution callback.
 */
public final class CameraProvider {
    public final Object primary;
    public final Object callbackHolder;

    public CameraProvider(Object primary, Object callbackHolder) {
        this.primary = primary;
        this.callbackHolder = callbackHolder;
    }
}
