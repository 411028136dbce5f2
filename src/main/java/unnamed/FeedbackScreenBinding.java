/*
 * Keeps a feedback EditText in step with the view model's message value. Dirty bits build up under
 * this object's lock. executeBindings takes and clears them, re-reads the message and re-registers
 * observation of it in slot 0. It then sets the text and the text watcher as the bits require. Bit
 * 1 marks a changed message and bit 4 a full rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privilia.views.DefaultActionBar;
import com.targatelematics.targadrive.R;

public final class FeedbackScreenBinding extends SendFeedbackBinding {
    /**
     * This maps two view ids to the indices 2 and 3.
     */
    public static final SparseIntArray VIEW_INDEX_BY_ID = new SparseIntArray();
    /**
     * The holder is reused across rebinds, with only its value replaced by the current model.
     */
    public TypedHolder cachedModel;
    public androidx.databinding.InverseBindingListener inputListener;
    public long dirtyFlags;

    public FeedbackScreenBinding(Object obj, View view, DefaultActionBar defaultActionBar, RelativeLayout layout, EditText text) {
        super(obj, view, defaultActionBar, layout, text);
    }

    static {
        VIEW_INDEX_BY_ID.put(R.id.action_bar, 2);
        VIEW_INDEX_BY_ID.put(R.id.send_feedback_screen_send_subtitle, 3);
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Taking and clearing the bits under the lock lets changes that arrive mid-bind set
            // fresh bits for the next pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FeedbackViewModel model = this.viewModel;
        String str = null;
        TypedHolder typedHolder;
        ObservableValue messageData = null;
        // Mask 7 covers bits 1, 2 and 4. After invalidateAll, which sets 4, both the text step
        // (mask 7) and the watcher step (mask 6) run. A message change alone sets bit 1, so only
        // the text is refreshed.
        if ((j & 7) == 0) {
            typedHolder = null;
        } else {
            if (model != null) {
                messageData = model.message;
            }
            // Registration runs even with a null value, replacing whatever slot 0 observed before.
            updateRegistration(0, messageData);
            if (messageData != null) {
                str = (String) messageData.getValue();
            }
            // No watcher holder is built without a model. In that case the watcher step receives
            // null.
            if ((j & 6) == 0 || model == null) {
                typedHolder = null;
            } else {
                TypedHolder typedHolder2 = this.cachedModel;
                if (typedHolder2 == null) {
                    typedHolder2 = new TypedHolder(3, false);
                    this.cachedModel = typedHolder2;
                }
                typedHolder2.value = model;
                typedHolder = typedHolder2;
            }
        }
        if ((7 & j) != 0) {
            TextViewBindingAdapter.setText(this.feedbackInput, str);
        }
        if ((j & 6) != 0) {
            TextBindingAdapter.setTextWatcher(this.feedbackInput, typedHolder, this.inputListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Value 4 falls inside both masks, so the next pass
            // redoes everything.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
        // Only slot 0, the message, is observed here. Field id 0 sets bit 1; every other id is
        // ignored.
        if (localFieldId != 0)
            return false;
        ObservableValue value = (ObservableValue) obj;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else {
            return false;
        }
    }
}
