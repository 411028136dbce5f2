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
 * Binding of activity_odometer_capture.
 */
public final class ActivityOdometerCaptureBinding extends ActionBarScreenBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags;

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
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
