package unnamed;

/**
 * The S3 upload job's completion (MultiRoleAdapter kind 3 starts the upload with it): the worker
 * callback (PermissionHelper kind 6) that ends the worker's work with the upload's outcome.
 */
public final class UploadListener {
    public final PermissionHelper delegate;

    public UploadListener(PermissionHelper delegate) {
        this.delegate = delegate;
    }
}
