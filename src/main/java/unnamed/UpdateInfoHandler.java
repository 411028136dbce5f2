package unnamed;

import android.content.IntentSender;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Result of an update check; kind 0: the check of a PlayCoreUpdater. A failed check (no store,
 * no connection) is logged and nothing else happens; an available update starts the immediate
 * flow when the settings and the store allow it, else the flexible one.
 */
public final class UpdateInfoHandler implements OnCompleteListener<AppUpdateInfo> {
    public final int kind;
    public final PlayCoreUpdater updater;

    public UpdateInfoHandler(int kind, PlayCoreUpdater updater) {
        this.kind = kind;
        this.updater = updater;
    }

    @Override
    public void onComplete(Task<AppUpdateInfo> task) {
        if (!task.isSuccessful()) {
            Log.e("PlayCore", "requestUpdateInfo failed", task.getException());
            return;
        }
        AppUpdateInfo info = task.getResult();
        if (info.installStatus() == InstallStatus.DOWNLOADED) {
            updater.appUpdateManager.completeUpdate();
            return;
        }
        if (info.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE) {
            return;
        }
        int type;
        if (updater.settings.immediateEnabled && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            type = AppUpdateType.IMMEDIATE;
        } else if (updater.settings.flexibleEnabled && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            type = AppUpdateType.FLEXIBLE;
        } else {
            return;
        }
        try {
            updater.appUpdateManager.startUpdateFlowForResult(info, updater.activity,
                    AppUpdateOptions.defaultOptions(type), PlayCoreUpdater.UPDATE_REQUEST_CODE);
        } catch (IntentSender.SendIntentException e) {
            Log.e("PlayCore", "startUpdateFlow failed", e);
        }
    }
}
