package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * Dialog button listener that closes the dialog first, then enables or disables the item at the
 * stored index. As a view click listener it is a button of the single-car connection confirmation
 * (SecureStore's default type): index 0 confirms the shown vehicle, 1 rejects it, 2 (the close icon)
 * leaves the answer undetermined and 3 ("don't ask again") rejects the connection for every vehicle.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener, View.OnClickListener {
    public final boolean enabled;
    public final SecureStore owner;

    public ConfirmClickListener(boolean enabled, SecureStore secureStore, int i) {
        this.enabled = enabled;
        this.owner = secureStore;
        this.index = i;
    }

    public final int index;

    public ConfirmClickListener(SecureStore secureStore, int i) {
        this(false, secureStore, i);
    }

    @Override
    public final void onClick(View view) {
        SecureStore secureStore = this.owner;
        ((Dialog) secureStore.listener).dismiss();
        ConnectionActions actions = (ConnectionActions) secureStore.state;
        switch (index) {
            case 0:
                actions.confirmForVehicle(secureStore.position);
                break;
            case 1:
                actions.rejectForVehicle(secureStore.position);
                break;
            case 2:
                actions.markUndetermined();
                break;
            default:
                actions.confirmForVehicle(-1);
                break;
        }
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        SecureStore secureStore = this.owner;
        Intrinsics.checkNotNullParameter(secureStore, "this$0");
        dialog.dismiss();
        boolean z = this.enabled;
        int i2 = this.index;
        // The owner's state must be a ToggleHandler, or the cast throws.
        ToggleHandler handler = (ToggleHandler) secureStore.state;
        if (z) {
            handler.enable(i2);
        } else {
            handler.disable(i2);
        }
    }
}
