package unnamed;

import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import com.privilia.core.fileupload.S3UploadSyncWorker;

/**
 * Two roles under one name.
 * <ul>
 * <li>Static: schedules the pending uploads when a trip ends (TripRecorder3). Trips go to the files' upload
 * (AnalyticsServices.tripUploader, one S3UploadSyncWorker run). Events go to the events' upload
 * (AnalyticsServices.eventUploader, one WifiDataWorker run). Logs go to the files' upload too: it is the only
 * upload of files in the tree (every zipped file waiting in ZIP_CONTENT), and no log worker exists.
 * KEEP keeps a run already queued, as WorkerRun.start does. Any other mode replaces it, as BaseWorker.enqueueRequest
 * maps them.</li>
 * <li>Instance: the measurement upload components' scheduler (TaskRunnable3 kind 14, AppComponents2.scheduler).</li>
 * </ul>
 */
public class UploadScheduler extends UploadPart {
    private static final String FILES_RUN = "S3UploadSyncWorker_one_time";
    private static final String EVENTS_RUN = "WifiDataWorker_one_time";

    /**
     * The batch size the caller sets before scheduling. It is only held: the files' upload asks for URLs in batches
     * of its own (20), and no worker reads a batch size.
     */
    private static volatile int batchSize;

    public final int kind;

    public UploadScheduler(AppComponents2 components, int kind) {
        super(components);
        this.kind = kind;
    }

    public static void setBatchSize(int size) {
        batchSize = size;
    }

    public static int getBatchSize() {
        return batchSize;
    }

    public static void scheduleTrips(ReplaceMode mode) {
        schedule(AnalyticsServices.getTripUploader().getValue(), S3UploadSyncWorker.class, FILES_RUN, mode);
    }

    public static void scheduleEvents(ReplaceMode mode) {
        schedule(AnalyticsServices.eventUploader(), com.privilia.core.data.device.wifi.WifiDataWorker.class,
                EVENTS_RUN, mode);
    }

    public static void scheduleLogs(ReplaceMode mode) {
        schedule(AnalyticsServices.getTripUploader().getValue(), S3UploadSyncWorker.class, FILES_RUN, mode);
    }

    private static void schedule(WorkerRun run, Class<? extends ListenableWorker> worker, String name,
                                 ReplaceMode mode) {
        if (mode == ReplaceMode.KEEP) {
            run.start();
            return;
        }
        WorkManager.getInstance((android.content.Context) AppContainer.getInstance().context)
                .enqueueUniqueWork(name, ExistingWorkPolicy.REPLACE, new OneTimeWorkRequest.Builder(worker).build());
    }
}
