package unnamed;

import android.content.DialogInterface;

import com.privilia.odometer.OdometerCaptureActivity;

/**
 * Button of the odometer capture's alerts. Kind 0, the "try again" alert after a failed crop,
 * opens the camera again for a new photo; any other kind, the alert that tells how the submission
 * went, closes the screen.
 */
public final class OdometerActivityListener implements DialogInterface.OnClickListener {
    public final OdometerCaptureActivity activity;
    public final int kind;

    public OdometerActivityListener(OdometerCaptureActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (kind == 0) {
            activity.showCameraFragment();
        } else {
            activity.finish();
        }
    }
}
