package unnamed;

/** A failed upload's retry: the vehicle photo upload run (AppContainer.uploadService), enqueued again, a run already queued kept. */
public final class UploadRetryScheduler {
    private UploadRetryScheduler() {
    }

    public static VehicleImageUploadService getInstance() {
        return AppContainer.getInstance().uploadService;
    }

    public static void scheduleRetry() {
        getInstance().scheduleRetry(AppServices.appContext, 0, false);
    }
}
