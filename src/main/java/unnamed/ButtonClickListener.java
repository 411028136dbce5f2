/*
 * Click handler for a PhotoSourceDialogFragment, where the action code fixed at construction picks
 * the outcome. Codes 0, 1 and 2 are forwarded unchanged, together with the fragment, to the
 * fragment's callback, which is read at click time. If that callback is null, the click does
 * nothing and the dialog stays open.
 */
package unnamed;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {

    public final int action;
    public final PhotoSourceDialogFragment owner;

    public ButtonClickListener(PhotoSourceDialogFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DialogItemListener listener;
                if ((listener = this.owner.callback) != null) {
                    listener.onDialogAction(this.owner, 0);
                }
                return;
            case 1:
                listener = this.owner.callback;
                if (listener != null) {
                    listener.onDialogAction(this.owner, 1);
                }
                return;
            case 2:
                listener = this.owner.callback;
                if (listener != null) {
                    listener.onDialogAction(this.owner, 2);
                }
                return;
            // Any other code, for example 3 or -1, dismisses the fragment without notifying the
            // callback.
            default:
                this.owner.dismiss();
                return;
        }
    }
}
