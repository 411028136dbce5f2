package unnamed;

import android.content.Context;

import androidx.work.Data;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

/**
 * AddressUtils kind 17, the task of OdometerSyncWorker: every odometer photo still waiting in the odometer folder
 * (reading_vehicleId_timestamp.jpg, as OdometerSubmitViewModel leaves it when the upload could not run) goes through
 * AppCoordinator.uploadPendingPhoto, which deletes it once both upload steps succeeded; a failed one stays for the
 * next run. AddressUtils hands its start on to this once WorkerTask is in the build.
 */
final class OdometerSync {
    private OdometerSync() {
    }

    static void start(Context context, Data input, PermissionHelper callback) {
        AppCoordinator presenter = FeatureFlags3.getInstance();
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
        callback.postStatus(TaskResult.SUCCESS);
    }
}
