package unnamed;

import android.widget.EditText;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Sends a command code of the engineering panel to its listener, with no argument.
 */
public final class TextBindingAdapter {
    private TextBindingAdapter() {
    }

    public static void dispatch(CommandListener listener, int action) {
        listener.runDebugAction(action, null);
    }

    /**
     * The two-way text binding's watcher: each text change is handed to the inverse listener. The
     * model's callback holder is kept by the binding; the feedback view model has no text callback of its own.
     */
    public static void setTextWatcher(EditText view, Object callbacks, InverseBindingListener textAttrChanged) {
        TextViewBindingAdapter.setTextWatcher(view, null, null, null, textAttrChanged);
    }
}
