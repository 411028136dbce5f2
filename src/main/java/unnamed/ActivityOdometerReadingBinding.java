package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.privilia.views.DefaultActionBar;
import com.targatelematics.targadrive.R;

/**
 * Binding of activity_odometer_reading: action bar, the list frame and the empty text.
 */
public final class ActivityOdometerReadingBinding extends ViewDataBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags;
    public final DefaultActionBar actionBar;
    public final FrameLayout recyclerContainer;
    public final TextView emptyText;

    static {
        VIEWS_WITH_IDS.put(R.id.action_bar, 1);
        VIEWS_WITH_IDS.put(R.id.odometer_readings_container, 2);
        VIEWS_WITH_IDS.put(R.id.odometer_readings_empty, 3);
    }

    public ActivityOdometerReadingBinding(View root) {
        this(root, mapBindings(root, 4, null, VIEWS_WITH_IDS));
    }

    private ActivityOdometerReadingBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.actionBar = (DefaultActionBar) bindings[1];
        this.recyclerContainer = (FrameLayout) bindings[2];
        this.emptyText = (TextView) bindings[3];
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
