/*
 * One cancel listener class whose kind picks the behaviour. Kinds 0, 1 and 2 log a back-tapped
 * analytics event for the notification, wifi scan or wifi prompt, then call onCancelled on the
 * target as a Callback2. Any other kind treats the target as a DialogFragment and forwards the
 * cancel to its onCancel.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

public final class DialogCancelListener2 implements DialogInterface.OnCancelListener {
    /**
     * The required type of the target depends on kind; a mismatched pair fails with
     * ClassCastException only when the dialog is cancelled.
     */
    public final Object target;
    public final int kind;

    public DialogCancelListener2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        Object tgt = this.target;

        switch (this.kind) {
            case 0: {
                ServiceLocator locator = ServiceLocator.INSTANCE;
                ServiceLocator.getLocalConfig().logEvent(
                        AnalyticsEvent.user_action,
                        "notif",
                        "app_assistance",
                        "tap",
                        "back_tapped");
                // A null target is allowed for these kinds: the event is still logged and the
                // callback is skipped.
                Callback2 callback2 = (Callback2) tgt;
                if (callback2 != null) {
                    callback2.onCancelled();
                }
                break;
            }
            case 1: {
                ServiceLocator locator = ServiceLocator.INSTANCE;
                ServiceLocator.getLocalConfig().logEvent(
                        AnalyticsEvent.user_action,
                        "wifi_scan",
                        "app_assistance",
                        "tap",
                        "back_tapped");
                Callback2 callback2 = (Callback2) tgt;
                if (callback2 != null) {
                    callback2.onCancelled();
                }
                break;
            }
            case 2: {
                ServiceLocator locator = ServiceLocator.INSTANCE;
                ServiceLocator.getLocalConfig().logEvent(
                        AnalyticsEvent.user_action,
                        "wifi",
                        "app_assistance",
                        "tap",
                        "back_tapped");
                Callback2 callback2 = (Callback2) tgt;
                if (callback2 != null) {
                    callback2.onCancelled();
                }
                break;
            }
            default: {
                // Every kind other than 0, 1 and 2 lands here, so this target must be a
                // DialogFragment.
                DialogFragment self = (DialogFragment) tgt;
                Dialog dialog = self.getDialog();
                // When the fragment has no dialog, the cancel is not forwarded.
                if (dialog != null) {
                    self.onCancel(dialog);
                }
                break;
            }
        }
    }
}
