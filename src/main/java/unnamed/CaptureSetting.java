package unnamed;

import android.app.Activity;
import android.view.ContentInfo;

import androidx.appcompat.app.AlertDialog;
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;

import com.privilia.ui.activities.cropimage.CropImageActivity;
import com.targatelematics.targadrive.R;

import java.util.concurrent.Future;

/**
 * What target holds depends on kind, which the constructor sets: 9 the capture options builder a
 * session update is tagged with, 10 a future that a cancellation cancels (run), 13 the crop screen
 * whose picture could not be loaded (handleFailure), 14 the small-display-size quirk of this device
 * or null (value). The ContentInfo constructor wraps a platform ContentInfo (unwrap). view,
 * callback and cameraController are the camera roles' preview view, capture callback and camera
 * controller.
 */
public class CaptureSetting implements FailureHandler, Runnable, HttpResponseCallback {
    public final int kind;
    public final Object target;
    public Object value;
    public Object view;
    public Object callback;
    public Object cameraController;

    public CaptureSetting(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public CaptureSetting(int kind) {
        this.kind = kind;
        this.target = null;
        if (kind == 14) {
            this.value = DeviceQuirks.get(SmallDisplaySizeQuirk.class);
        }
    }

    public CaptureSetting(ContentInfo info) {
        this.kind = 0;
        this.target = info;
    }

    public ContentInfo unwrap() {
        return (ContentInfo) this.target;
    }

    /** Kind 10: the cancellation reaches the future. */
    @Override
    public void run() {
        ((Future) this.target).cancel(true);
    }

    /**
     * Kind 13: the picture to crop could not be loaded. The crop screen tells so on its main
     * thread and keeps the dialog; OK closes the screen.
     */
    @Override
    public void handleFailure() {
        CropImageActivity activity = (CropImageActivity) this.target;
        activity.runOnUiThread(() -> {
            if (activity.isFinishing()) {
                return;
            }
            activity.cropCallback = new AlertDialog.Builder(activity)
                    .setMessage(R.string.edit_picture_screen_load_error_text)
                    .setPositiveButton(R.string.common_ok_button, (dialog, which) -> activity.finish())
                    .setCancelable(false)
                    .show();
        });
    }

    /**
     * Kind 12: the outcome of the crash's raw-data upload (target: CrashManager's RequestCallback,
     * the crash manager and the upload URL), logged through the project's analytics with the crash id.
     */
    @Override
    public void onResult(UploadResult result) {
        RequestCallback request = (RequestCallback) this.target;
        CrashManager crashManager = (CrashManager) request.manager;
        org.json.JSONObject json = new org.json.JSONObject();
        try {
            json.put("crash_id", crashManager.getCrashData().getCrashId());
            json.put("code", result.code);
            json.put("error_message", result.message);
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        Analytics.getInstance().logEvent(AnalyticsEvent2.cd_upload_raw_data, 12, json.toString());
    }
}
