package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

import com.targatelematics.targadrive.R;

public final class BluetoothPermissionDialog {
    public androidx.appcompat.app.AlertDialog dialog;
    public final int bluetoothTypeId;

    public BluetoothPermissionDialog() {
        this.bluetoothTypeId = Ev.Bluetooth.ordinal();
    }

    public final void showBluetoothPopup(Activity context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The title is read with getText and flattened with toString, so any styling in the
        // resource is dropped.
        CharSequence titleText = context.getResources().getText(R.string.bluetooth_popup_title);
        Intrinsics.checkNotNullExpressionValue(titleText, "getText(...)");
        String title = titleText.toString();
        String message = context.getResources().getString(R.string.bluetooth_popup_text);
        // The positive button reuses the battery optimisation popup's button text.
        String positiveText = context.getResources().getString(R.string.battery_optimisation_popup_positive_button);
        m8 positiveListener = new m8(context, 2, this);
        String cancelText = context.getResources().getString(R.string.common_button_cancel);
        g7 builder = new g7(context);
        builder.u(title);
        builder.q(message);
        builder.a = false;
        builder.l = new Lf();
        Mf cancelListener = new Mf(0);
        builder.i = cancelText;
        builder.j = cancelListener;
        builder.g = positiveText;
        builder.h = positiveListener;
        // The built dialog is stored and replaces any earlier one. It is not shown here.
        androidx.appcompat.app.AlertDialog created = builder.d();
        this.dialog = created;
    }
}
