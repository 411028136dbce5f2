/*
 * Handles the crop screen's buttons by action code.
 */
package unnamed;

import android.view.View;

import com.privilia.ui.activities.cropimage.CropImageActivity;

public final class CropImageClickListener implements View.OnClickListener {
    public final int action;
    public final CropImageActivity activity;

    public CropImageClickListener(CropImageActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (action) {
            case 0:
                // Action 0 hands result code 2 back to the caller and closes the screen; any other
                // code acts as a back press.
                activity.setResult(2);
                activity.finish();
                break;
                default:
                    activity.onBackPressed();
                    break;

        }
    }
}
