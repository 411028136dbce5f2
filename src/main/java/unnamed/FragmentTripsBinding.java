package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import com.privilia.views.DefaultActionBar;
import com.targatelematics.targadrive.R;

/**
 * Binding of fragment_trips: the action bar; TripsFragment finds the list container and the empty view by id.
 */
public final class FragmentTripsBinding extends DefaultActionBarBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS.put(R.id.action_bar, 1);
    }

    public FragmentTripsBinding(View root) {
        this(root, mapBindings(root, 2, null, VIEWS_WITH_IDS));
    }

    private FragmentTripsBinding(View root, Object[] bindings) {
        super(null, root, (DefaultActionBar) bindings[1]);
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
