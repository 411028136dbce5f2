/*
 * Builds a non-cancelable AlertDialog about Bluetooth from string resources and keeps it in the
 * dialog field. The cancel button gets a DialogDismissListener, and the positive button gets a
 * DialogClickHandler holding the activity and this object. bluetoothTypeId is fixed at
 * construction and is what getRequestCode returns.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

import com.targatelematics.targadrive.R;

public final class BluetoothPermissionDialog {
    public androidx.appcompat.app.AlertDialog dialog;
    public final int bluetoothTypeId;

    public BluetoothPermissionDialog() {
        // The value is the enum ordinal, so reordering the DeviceProperty constants changes the
        // request code.
        this.bluetoothTypeId = DeviceProperty.Bluetooth.ordinal();
    }

    /** The request code the enable-Bluetooth activity returns with (MainActivity's name for bluetoothTypeId). */
    public final int getRequestCode() {
        return bluetoothTypeId;
    }

    public final void showBluetoothPopup(Activity context) {
        Intrinsics.checkNotNullParameter(context, "context");
        CharSequence titleText = context.getResources().getText(R.string.bluetooth_popup_title);
        Intrinsics.checkNotNullExpressionValue(titleText, "getText(...)");
        String title = titleText.toString();
        String message = context.getResources().getString(R.string.bluetooth_popup_text);
        String positiveText = context.getResources().getString(R.string.battery_optimisation_popup_positive_button);
        DialogClickHandler positiveListener = new DialogClickHandler(context, 2, this);
        String cancelText = context.getResources().getString(R.string.common_button_cancel);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        // With setCancelable(false), back-press and touches outside the dialog do not dismiss it,
        // so the cancel listener set next runs only when cancel() is called on the dialog
        // directly.
        builder.setCancelable(false);
        builder.setOnCancelListener(new DismissListener(0));
        DialogDismissListener cancelListener = new DialogDismissListener(0);
        builder.setNegativeButton(cancelText, cancelListener);
        builder.setPositiveButton(positiveText, positiveListener);
        androidx.appcompat.app.AlertDialog created = builder.create();
        this.dialog = created;
    }
}
