package unnamed;

import android.app.Activity;
import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import com.targatelematics.targadrive.R;

/**
 * The main screen's app-settings prompt (DeviceProperty.Location_Services): its settings button opens the app's settings
 * page through the device's PermissionHelper; backing out of it (DialogCancelListener kind 2) tells the owner's
 * DialogActions onBack.
 */
public final class DialogOwner implements DialogContext {
    public final PermissionHelper device;
    public Dialog dialog;

    public DialogOwner(PermissionHelper device) {
        this.device = device;
    }

    /** MainActivityPromptHandler's name for show. */
    public void dialog(Activity activity, DialogActions actions) {
        show(activity, actions);
    }

    @Override
    public void show(Activity activity, DialogActions actions) {
        if (activity == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.app_settings_popup_title);
        builder.setMessage(R.string.app_settings_popup_text);
        builder.setOnCancelListener(new DialogCancelListener(this, actions, 2));
        builder.setPositiveButton(R.string.common_settings_button, (d, which) -> {
            d.dismiss();
            device.openAppSettings(activity);
            if (actions != null) {
                actions.onDismiss();
            }
        });
        dialog = builder.show();
    }

    @Override
    public void dismiss() {
        Dialog shown = dialog;
        if (shown != null && shown.isShowing()) {
            shown.dismiss();
        }
    }
}
