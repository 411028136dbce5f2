/*
 * Routes a dialog cancel to a listener chosen by kind, which is fixed at construction. Kinds 0
 * through 4 treat target as a Callback2 and call onCancelled when it is non-null. Any other kind
 * records an analytics event and then calls onCancel on a DialogActions target. A target whose
 * type does not match its kind fails with ClassCastException only when the cancel arrives.
 */
package unnamed;

import android.content.DialogInterface;

import com.privilia.main_activity.MainActivity;

public final class CancelHandler implements DialogInterface.OnCancelListener {
    public final int kind;
    public final Object target;

    public CancelHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** The location prompt's form: the prompt's controller, then the listener told of the cancel. */
    public CancelHandler(Object controller, Object target, int kind) {
        this(kind, target);
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        Object mTarget = this.target;
        // Kinds 0 to 4 each cast target to Callback2 and skip a null target; only kind 3 also
        // dismisses the dialog it was handed.
        switch (this.kind) {
            case 0: {
                Callback2 c = (Callback2) mTarget;
                if (c != null) {
                    c.onCancelled();
                }

                return;
            }
            case 1: {
                Callback2 c = (Callback2) mTarget;
                if (c != null) {
                    c.onCancelled();
                }

                return;
            }
            case 2: {
                Callback2 c = (Callback2) mTarget;
                if (c != null) {
                    c.onCancelled();
                }

                return;
            }
            case 3: {
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                Callback2 c = (Callback2) mTarget;
                if (c != null) {
                    c.onCancelled();
                }

                dialogInterface.dismiss();
                return;
            }
            case 4: {
                Callback2 c = (Callback2) mTarget;
                if (c != null) {
                    c.onCancelled();
                }

                return;
            }
            // Every other kind, negatives included, logs the back-tap event first and then casts
            // target to DialogActions, so target must be a DialogActions or null here.
            default: {
                ServiceLocator locator = ServiceLocator.INSTANCE;
                ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.user_action, "cell_data", "app_assistance", "tap", "back_tapped");
                DialogActions actions = (DialogActions) mTarget;
                if (actions != null) {
                    actions.onCancel();
                }

            }
        }
    }
}
