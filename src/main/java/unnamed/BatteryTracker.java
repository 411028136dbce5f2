package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.privilia.intsdk.model.crash.DriverInfo;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * What the driving core asks of the application (AppServices.applicationApi): the notifications of
 * its foreground services, its log lines, the driver record it reports with, and the events it
 * tells the app about (history updated, config changed, battery low tracking stopped or resumed).
 * The core builds a plain one for its trip notification; the app hands in its own (AlertNotifier).
 */
public class BatteryTracker {
    static final String TAG = "ApplicationApi";

    /** True from start (battery too low to record trips) until stop (back to normal). */
    public final AtomicBoolean stoppedForBattery = new AtomicBoolean(false);

    /** The notification of a foreground service of the core (geofence location updates). */
    public Notification buildNotification(Context context) {
        return builder(context).build();
    }

    /**
     * The trip recorder's notification: false while the recorder starts, true once a trip is
     * being recorded (then it shows the time since the trip started).
     */
    public Notification buildNotification(Context context, boolean recording) {
        NotificationCompat.Builder builder = builder(context);
        if (recording) {
            builder.setWhen(System.currentTimeMillis()).setShowWhen(true).setUsesChronometer(true);
        }
        return builder.build();
    }

    NotificationCompat.Builder builder(Context context) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, ChannelUtil.ALERT_CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(context.getPackageManager().getApplicationLabel(context.getApplicationInfo()))
                .setOngoing(true)
                .setShowWhen(false)
                .setPriority(NotificationCompat.PRIORITY_LOW);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            // 201326592 is PendingIntent.FLAG_IMMUTABLE combined with FLAG_UPDATE_CURRENT.
            builder.setContentIntent(PendingIntent.getActivity(context, 0, launch, 201326592));
        }
        return builder;
    }

    /** The driver the core's reports name; the core itself knows only the stored user id. */
    public DriverInfo getDriverInfo() {
        DriverInfo info = new DriverInfo();
        StorageManager storage = (StorageManager) AppContainer.getInstance().storage;
        info.setIid(storage.getInt("user_id", 0));
        info.setDriverGuid(storage.getString("drv_guid", null));
        return info;
    }

    public void log(String message) {
        Log.i(TAG, message);
    }

    public void logError(String message) {
        Log.e(TAG, message);
    }

    /** Log lines go straight to the Android log, so nothing is held back to write. */
    public void flush() {
    }

    public void showStatus(String message) {
        Log.i(TAG, message);
    }

    /** Battery too low: trip recording stops until stop() is called. */
    public void start(Context context) {
        stoppedForBattery.set(true);
        log("battery low: trip recording stopped");
    }

    /** Battery back to normal. */
    public void stop() {
        stoppedForBattery.set(false);
        log("battery normal: trip recording resumed");
    }

    /**
     * The app's part of a remote config change (CommandChangeConfig, and the config commands of DeviceStore kind 16,
     * after AppState.setConfigUpdated has queued the core config's forced sync): one forced app config sync
     * (AppConfigSyncWorker), as the app's start queues it.
     */
    public void sync() {
        AppUtils3.enqueueKeepFlag(true);
    }

    /**
     * Called on an app upgrade (AppBootstrap.logUpgrade, before the workers are scheduled again). The API's only state,
     * stoppedForBattery, lives in memory and starts false in the upgraded process, so there is nothing to reset.
     */
    public void reset() {
    }

    /**
     * The settings screen's play_sound_text row (ActionClickListener2). The tree holds no sound of the app and gives
     * the row no text, so nothing shows what it plays.
     */
    public void execute() {
    }

    /**
     * CameraMetadataHolder.uploadFiles calls it when its OverlayState asks to finish once the upload is done
     * (finishOnDone), which nothing in the tree sets.
     */
    public void finish() {
    }

    /**
     * TripDetector calls it for each history sample while its history listener is set; nothing in the tree sets that
     * listener (TripListener2 kind 9 is only held).
     */
    public void onHistoryUpdated() {
    }
}
