package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import com.privilia.views.DefaultActionBar;
import com.targatelematics.targadrive.R;

/**
 * Binding of activity_license_plate_edit; its save button sends the typed plate (LicensePlateViewModel).
 */
public final class ActivityLicensePlateEditBinding extends BaseLayoutBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags;

    /** This screen's view model (the license plate edit); it hides the feedback layout's FeedbackViewModel slot. */
    public VehicleDetailViewModel viewModel;

    static {
        VIEWS_WITH_IDS.put(R.id.action_bar, 1);
        VIEWS_WITH_IDS.put(R.id.license_plate_input, 2);
        VIEWS_WITH_IDS.put(R.id.license_plate_save, 3);
        VIEWS_WITH_IDS.put(R.id.license_plate_error, 4);
    }

    public ActivityLicensePlateEditBinding(View root) {
        this(root, mapBindings(root, 5, null, VIEWS_WITH_IDS));
    }

    private ActivityLicensePlateEditBinding(View root, Object[] bindings) {
        super(null, root, (DefaultActionBar) bindings[1], (AppCompatEditText) bindings[2], (Button) bindings[3], (TextView) bindings[4]);
        dirtyFlags = -1L;
        actionButton.setOnClickListener(this::onSaveClicked);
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
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    /** The save button hands the typed plate to the screen's view model, as it is at the tap. */
    private void onSaveClicked(View view) {
        if (viewModel instanceof LicensePlateViewModel) {
            ((LicensePlateViewModel) viewModel).updateLicensePlate(String.valueOf(inputText.getText()));
        }
    }
}
