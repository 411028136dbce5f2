package unnamed;

import android.app.Activity;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

/**
 * The in-app update of the main screen: the settings say whether flexible or immediate updates
 * are offered; a flexible update that finished downloading is installed.
 */
public final class PlayCoreUpdater {
    public static final int UPDATE_REQUEST_CODE = 530;

    public final Activity activity;
    public final AppUpdateManager appUpdateManager;
    public final InAppUpdateConfig settings;
    public final InstallStateUpdatedListener installListener;

    public PlayCoreUpdater(Activity activity, AppUpdateManager appUpdateManager, InAppUpdateConfig settings) {
        this.activity = activity;
        this.appUpdateManager = appUpdateManager;
        this.settings = settings;
        this.installListener = state -> {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                appUpdateManager.completeUpdate();
            }
        };
    }
}
