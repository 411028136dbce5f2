package unnamed;

/** Reports an upload's outcome as the worker's status: SUCCESS when it was taken, RETRY otherwise. */
public final class StatusCallbackAdapter {
    public final PermissionHelper permissionHelper;

    public StatusCallbackAdapter(PermissionHelper permissionHelper) {
        this.permissionHelper = permissionHelper;
    }

    public void onUploaded(boolean taken) {
        permissionHelper.postStatus(taken ? TaskResult.SUCCESS : TaskResult.RETRY);
    }
}
