package unnamed;

import android.content.DialogInterface;

import com.privilia.odometer.OdometerCaptureActivity;

/**
 * Button of the odometer capture's "try again" alert (kind 0): closes the alert and opens the
 * camera again for a new photo.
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
        activity.showCameraFragment();
    }
}
