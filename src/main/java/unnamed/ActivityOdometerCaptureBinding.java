package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.privilia.views.DefaultActionBar;
import com.targatelematics.targadrive.R;

/**
 * Binding of activity_odometer_capture: the reading field is bound both ways to the view model's mileageInput (each
 * change pushed back by CoreHelper's pushText), and the submit button submits the reading (submitMileage).
 */
public final class ActivityOdometerCaptureBinding extends ActionBarScreenBinding implements ClickHandler3 {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags;
    /** Routes the submit button's clicks back to this binding's onItemClick. */
    public final OnClickDispatcher submitCallback = new OnClickDispatcher(1, 1, this);

    static {
        VIEWS_WITH_IDS.put(R.id.action_bar, 1);
        VIEWS_WITH_IDS.put(R.id.odometer_content, 2);
        VIEWS_WITH_IDS.put(R.id.odometer_value, 3);
        VIEWS_WITH_IDS.put(R.id.odometer_title, 4);
        VIEWS_WITH_IDS.put(R.id.odometer_photo, 5);
        VIEWS_WITH_IDS.put(R.id.odometer_submit, 6);
    }

    public ActivityOdometerCaptureBinding(View root) {
        this(root, mapBindings(root, 7, null, VIEWS_WITH_IDS));
    }

    private ActivityOdometerCaptureBinding(View root, Object[] bindings) {
        super(null, root, (DefaultActionBar) bindings[1], (LinearLayout) bindings[2], (EditText) bindings[3], (TextView) bindings[4], (ImageView) bindings[5], (Button) bindings[6]);
        dirtyFlags = -1L;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // A full rebind attaches the reading's watcher and the submit button's listener.
        if ((flags & 1L) != 0L) {
            TextBindingAdapter.setTextWatcher(editText, null, new CoreHelper(28, this)::pushText);
            submitButton.setOnClickListener(submitCallback);
        }
    }

    @Override
    public void onItemClick(View view, int index) {
        // Taps before a view model is set are ignored.
        OdometerSubmitViewModel model = viewModel;
        if (model != null) {
            model.submitMileage();
        }
    }
}
