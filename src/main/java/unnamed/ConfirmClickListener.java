package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

/**
 * Dialog button listener that closes the dialog first, then enables or disables the item at the
 * stored index.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final boolean enabled;
    public final SecureStore owner;

    public ConfirmClickListener(boolean enabled, SecureStore secureStore, int i) {
        this.enabled = enabled;
        this.owner = secureStore;
        this.index = i;
    }

    public final int index;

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
