package unnamed;

import android.app.Activity;
import android.view.View;

import java.lang.ref.SoftReference;

import kotlin.Unit;

/**
 * Observes a network view model's events for the progress helper (Dispatcher kind 17), over the
 * screen's anchor view. Kind 2 shows a posted error (PopupData) as a message; kind 3 shows the
 * progress popup for the posted count. Nothing is shown once the helper's activity is gone.
 */
public final class ViewObserverFactory implements Transformer {
    public final Dispatcher helper;
    public final View anchor;
    public final int kind;

    public ViewObserverFactory(Dispatcher helper, View anchor, int kind) {
        this.helper = helper;
        this.anchor = anchor;
        this.kind = kind;
    }

    @Override
    public Object transform(Object value) {
        Activity activity = (Activity) ((SoftReference) helper.secondary).get();
        if (activity != null) {
            if (kind == 2) {
                SessionController.showMessage((PopupData) value, activity, anchor);
            } else {
                ((SessionController) helper.primary).showProgressDialog((Integer) value, activity, anchor);
            }
        }
        return Unit.INSTANCE;
    }
}
