package unnamed;

import android.content.Context;

import androidx.work.Data;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

/**
 * The task of OdometerSyncWorker: every odometer photo still waiting in the odometer folder
 * (reading_vehicleId_timestamp.jpg, as OdometerSubmitViewModel leaves it when the upload could not run) goes through
 * AppCoordinator.uploadPendingPhoto, which deletes it once both upload steps succeeded; a failed one stays for the
 * next run. uploadOdometerCoroutine queues the same pass (QueuedAction kind 27) after an upload.
 */
public final class OdometerSync implements WorkerTask {
    public OdometerSync() {
    }

    @Override
    public void start(Context context, Data input, PermissionHelper callback) {
        uploadPending(FeatureFlags3.getInstance());
        callback.postStatus(TaskResult.SUCCESS);
    }

    static void uploadPending(AppCoordinator presenter) {
        ArrayList files = AppServices.getFileSystemManager().listFiles(StorageFolder.ODOMETER_FOLDER, null);
        if (files != null) {
            for (Object file : files) {
                try {
                    AppCoordinator.uploadPendingPhoto(presenter, (File) file);
                } catch (FileNotFoundException e) {
                    // The photo went away meanwhile: nothing left to upload for it.
                }
            }
        }
    }
}
