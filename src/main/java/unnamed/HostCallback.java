package unnamed;

/**
 * The camera host's fallback when the app's settings screen can't be opened (DialogClickListener kind 0): without a
 * way to grant the permissions the camera can't start, so the host's camera is marked failed.
 */
public final class HostCallback implements ErrorCallback {
    public final HostFragment host;

    public HostCallback(HostFragment host) {
        this.host = host;
    }

    @Override
    public void onError(Exception error) {
        host.cameraFailed.set(true);
    }
}
