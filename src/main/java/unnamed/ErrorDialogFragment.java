/*
 * Dialog fragment that shows a caller-supplied dialog or, when there is none, an empty AlertDialog
 * built on first need, and forwards cancellation to an optional listener.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public final class ErrorDialogFragment extends DialogFragment {
    public AlertDialog alertDialog;
    public Dialog customDialog;
    public DialogInterface.OnCancelListener cancelListener;

    public ErrorDialogFragment() {}

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // With no listener set, cancellation is ignored.
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // A set customDialog always wins; the fallback below runs only when it is null.
        Dialog alertDialog = this.customDialog;
        if (alertDialog == null) {
            // On the fallback path the fragment is told not to show the dialog itself.
            setShowsDialog(false);
            // The AlertDialog is built once and reused on later calls; getActivity must return
            // non-null here, or checkNotNull throws.
            if (this.alertDialog == null) {
                Activity activity = getActivity();
                Preconditions.checkNotNull(activity);
                this.alertDialog = new AlertDialog.Builder(activity).create();
            }
            alertDialog = this.alertDialog;
        }
        return alertDialog;
    }

    public ErrorDialogFragment(int i) {}
}
