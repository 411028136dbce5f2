package unnamed;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;

import com.privilia.common_workers.AppConfigSyncWorker;
import com.privilia.core.common.wrk.CoreConfigSyncWorker;
import com.privilia.core.fileupload.S3UploadSyncWorker;

/**
 * A one-run sync worker's request with its force flag (keepExisting), chosen by kind: 3 the file upload
 * (S3UploadSyncWorker, read back as "force_upload"), 1 the core config sync (CoreConfigSyncWorker, the one a remote
 * config change asks for), any other kind the app config sync (AppConfigSyncWorker); both config syncs read the flag
 * as "force_update_key". Each runs under its worker's one-time unique name and has no periodic request.
 */
public final class WorkOptions implements AccountInfo {
    public final int kind;
    public boolean keepExisting;

    public WorkOptions(int kind, boolean keepExisting) {
        this.kind = kind;
        this.keepExisting = keepExisting;
    }

    /** The app config sync. */
    public WorkOptions(boolean keepExisting) {
        this(0, keepExisting);
    }

    @Override
    public String getName2() {
        switch (kind) {
            case 3:
                return "S3UploadSyncWorker_one_time";
            case 1:
                return "CoreConfigSyncWorker_one_time";
            default:
                return "AppConfigSyncWorker_one_time";
        }
    }

    @Override
    public String getId2() {
        return null;
    }

    @Override
    public OneTimeWorkRequest getPreferences() {
        switch (kind) {
            case 3:
                return WorkRequests.oneTimeBuilder(S3UploadSyncWorker.class, getName2())
                        .setInputData(new Data.Builder().putBoolean("force_upload", keepExisting).build()).build();
            case 1:
                return WorkRequests.oneTimeBuilder(CoreConfigSyncWorker.class, getName2())
                        .setInputData(new Data.Builder().putBoolean("force_update_key", keepExisting).build()).build();
            default:
                return WorkRequests.oneTimeBuilder(AppConfigSyncWorker.class, getName2())
                        .setInputData(new Data.Builder().putBoolean("force_update_key", keepExisting).build()).build();
        }
    }

    @Override
    public PeriodicWorkRequest getRepository() {
        return null;
    }
}
