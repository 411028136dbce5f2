package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.privilia.views.DrivewayCardView;
import com.targatelematics.targadrive.R;

/**
 * Binding of fragment_home_last_location.
 */
public final class FragmentHomeLastLocationBinding extends DrivewayCardBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS.put(R.id.last_location_card, 1);
        VIEWS_WITH_IDS.put(R.id.last_location_content, 2);
        VIEWS_WITH_IDS.put(R.id.floating_button, 3);
    }

    public FragmentHomeLastLocationBinding(View root) {
        this(root, mapBindings(root, 4, null, VIEWS_WITH_IDS));
    }

    private FragmentHomeLastLocationBinding(View root, Object[] bindings) {
        super(null, root, (DrivewayCardView) bindings[1], (FrameLayout) bindings[2], (FloatingActionButton) bindings[3]);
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
