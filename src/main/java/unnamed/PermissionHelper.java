package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.work.ListenableWorker;

import com.valrazo.infrastructure.workers.BaseWorker;

import com.targatelematics.targadrive.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves several roles chosen by kind.
 * <ul>
 * <li>The shared instance (getInstance) holds the app's permission requirements, asks for the
 * runtime permissions and logs the answers.</li>
 * <li>Built on the storage, it is the power policy of a device with no vendor policy of its own:
 * the vendor policies (OemPowerPolicy, HuaweiDeviceInfo) extend it and fall back on it.</li>
 * <li>Kind 6 is the status callback of a worker's task: target is the BaseWorker whose work ends
 * with the status the task posts.</li>
 * <li>Kind 12 tells a prompt's Callback2 (target) how the user left its dialog.</li>
 * <li>Kind 22 carries the trip e-mail export's reply to its ActionListener (target, ActionDispatcher kind 12).</li>
 * <li>Kind 29 carries an API reply to the reply handler it wraps (target, an HttpResponseCallback): BatteryUtils'
 * speed-limits post.</li>
 * </ul>
 * Other kinds only carry their target.
 */
public class PermissionHelper implements DialogActions, HttpResponseCallback {
    /** Request code of every runtime permission request made here. */
    public static final int REQUEST_CODE = 200;

    private static PermissionHelper instance;

    public final int kind;
    public Object target;
    public PermissionRequirements requirements;
    public boolean requested;

    public PermissionHelper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public PermissionHelper(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 29 hands the reply on to its wrapped handler; kind 18 ends the push token's upload run with the server's
     * answer; kind 22 tells the trip e-mail export's listener (target, an ActionListener) whether the mail was sent
     * (code 200); other kinds take no API replies.
     */
    @Override
    public void onResult(UploadResult result) {
        if (kind == 29) {
            ((HttpResponseCallback) target).onResult(result);
        } else if (kind == 18) {
            // The push token's upload (DeviceTokenUploadCallback): the server took the token, or the work is retried.
            boolean taken = Boolean.TRUE.equals(result.data);
            ((AppComponent) AppContainer.getInstance().appComponent).getAnalytics().logEvent(AnalyticsEvent2.submit_fcm_token,
                    WorkPolicyHelper.buildStatusResponse(taken ? null : result.message, taken));
            ((DeviceTokenUploadCallback) target).callback.postStatus(taken ? TaskResult.SUCCESS : TaskResult.RETRY);
        } else if (kind == 22) {
            if (result.code == 200) {
                ((ActionListener) target).onSuccess();
            } else {
                ((ActionListener) target).onFailure();
            }
        }
    }

    /** The power policy of a device without a vendor policy; target is the app storage. */
    public PermissionHelper(StorageManager storage) {
        this.kind = 0;
        this.target = storage;
    }

    private PermissionHelper() {
        this.kind = 0;
        this.requirements = new PermissionRequirements();
    }

    public static synchronized PermissionHelper getInstance() {
        if (instance == null) {
            instance = new PermissionHelper();
        }
        return instance;
    }

    /** Logs each answer the user gave to a permission request. */
    public void onPermissionsResult(String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            String answer = grantResults[i] == 0 ? "grant " : "deny ";
            Analytics.getInstance().log(AnalyticsEvent2.permission, answer + permissions[i]);
        }
    }

    /**
     * The missing-permission warning. Its settings button calls onAccept; a cancel button is added
     * when closable and calls onClose; outside onboarding a close button calls onDismiss. The
     * dialog is shown and returned.
     */
    public static androidx.appcompat.app.AlertDialog buildPermissionDialog(Activity activity, List<PermissionType> types, boolean onboarding, boolean closable, SheetCallbacks callbacks) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        builder.setCancelable(false);
        builder.setTitle(R.string.home_alert_miss_mandatory_permission_title);
        builder.setMessage(R.string.home_alert_miss_mandatory_permission_description);
        builder.setPositiveButton(R.string.main_screen_settings_title, (dialog, which) -> callbacks.onAccept());
        if (closable) {
            builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> callbacks.onClose());
        }
        if (!onboarding) {
            builder.setNeutralButton(R.string.common_close_button, (dialog, which) -> callbacks.onDismiss());
        }
        return builder.show();
    }

    /** Fine and coarse location. */
    public static void requestFineLocation(Activity activity) {
        request(activity, PermissionRequirements.FINE_LOCATION.name, PermissionRequirements.COARSE_LOCATION.name);
    }

    /** Fine and coarse location; on Android 10, where one request may hold both, background location too. */
    public static void requestLocationPermissions(Activity activity) {
        if (Build.VERSION.SDK_INT == 29) {
            request(activity, PermissionRequirements.FINE_LOCATION.name, PermissionRequirements.COARSE_LOCATION.name,
                    PermissionRequirements.BACKGROUND_LOCATION.name);
        } else {
            requestFineLocation(activity);
        }
    }

    /** Physical activity recognition, a runtime permission from Android 10 on. */
    public static void requestBackgroundPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= 29) {
            request(activity, PermissionRequirements.ACTIVITY_RECOGNITION.name);
        }
    }

    /** Bluetooth scan and connect, runtime permissions from Android 12 on. */
    public static void requestLocationWithBackground(Activity activity) {
        if (Build.VERSION.SDK_INT >= 31) {
            request(activity, PermissionRequirements.BLUETOOTH_SCAN.name, PermissionRequirements.BLUETOOTH_CONNECT.name);
        }
    }

    private static void request(Activity activity, String... permissions) {
        ArrayList<String> list = new ArrayList<>();
        for (String permission : permissions) {
            list.add(permission);
        }
        ActivityCompat.requestPermissions(activity, list.toArray(new String[0]), REQUEST_CODE);
    }

    /** Kind 6: the worker's task ended with this status; the worker's work ends with it. */
    public void postStatus(TaskResult status) {
        BaseWorker worker = (BaseWorker) this.target;
        worker.onAfterWork();
        switch (status) {
            case SUCCESS:
                worker.completer.set(ListenableWorker.Result.success());
                return;
            case RETRY:
                worker.completer.set(ListenableWorker.Result.retry());
                return;
            default:
                worker.completer.set(ListenableWorker.Result.failure());
        }
    }

    /** Kind 12: the dialog's action was taken. */
    @Override
    public void onDismiss() {
        switch (this.kind) {
            case 12:
                ((Callback2) this.target).onComplete();
                return;
        }
    }

    /** Kind 12: the user declined the dialog. */
    @Override
    public void onCancel() {
        switch (this.kind) {
            case 12:
                ((Callback2) this.target).onCancelled();
                return;
        }
    }

    /** Kind 12: the user backed out of the dialog. */
    @Override
    public void onBack() {
        switch (this.kind) {
            case 12:
                ((Callback2) this.target).onCancelled();
                return;
        }
    }

    // The power policy of a device without a vendor policy. A vendor policy overrides what its
    // system does otherwise.

    /** The vendor name; empty when the device has no vendor policy. */
    public String getTypeName() {
        return "";
    }

    /** The vendor name, as AlertViewModel and the status report read it. */
    public String getBrand() {
        return getTypeName();
    }

    /** The vendor's system name; empty without one. */
    public String getVersionName() {
        return "";
    }

    /** The vendor's system version text; empty without one. */
    public String getTag() {
        return "";
    }

    /** The vendor's system major version; 0 without one. */
    public int getDefaultValue() {
        return 0;
    }

    /** A vendor app lock does not apply. */
    public LockState getApplicability() {
        return LockState.NOT_APPLICABLE;
    }

    /** A vendor app launch manager does not apply. */
    public DetectionState getDetectionState() {
        return DetectionState.NOT_APPLICABLE;
    }

    /** No vendor gap report. */
    public GapInfo getDefaultResult() {
        return null;
    }

    public boolean isPowerSaveMode(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager != null && powerManager.isPowerSaveMode();
    }

    /** No vendor state to read when the app is attached. */
    public void onAttach(Context context) {
    }

    /** No vendor state to read when the settings screen opens. */
    public void onCreateSettings(Context context) {
    }

    /** No vendor state to record when a trip trigger launches the app. */
    public void onLaunch(EventSource trigger) {
    }

    /** No vendor launch manager to turn off. */
    public void disableAtsState() {
    }

    /** Stores whether the vendor launch manager lets the app start by itself. */
    public void saveAtsState(boolean on) {
        DetectionState state = on ? DetectionState.ON : DetectionState.OFF;
        ((StorageManager) this.target).putValue("app_pn_ats_state_key", state.getVal(), false);
    }

    public void openBatterySaverSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The system page where the app's background data is allowed. */
    public void openInternetSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /** Whether the user was sent to the system settings from a compliance dialog. */
    public void setRequested(boolean requested) {
        this.requested = requested;
    }

    /** The system page of the app's own settings. */
    public void openAppSettings(Activity activity) {
        AppUtil.openAppSettings(activity, null);
    }

    public void requestIgnoreBatteryOptimizations(Context context) {
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Kind 19, the trip history list's mode-icon and action-button taps (TripHistoryAdapter.onRoleItemSelectedListener):
     * the tapped trip's type goes to the history view model's isDriveDetailsReady, whose observer opens the trip-type
     * sheet on it.
     */
    public void onRoleItemSelected(TripItem trip) {
        ((DateLabelViewModel) this.target).isDriveDetailsReady.postValue(new TripTypeSelection(trip.getTransportationMode(), trip.getStartTime()));
    }
}
