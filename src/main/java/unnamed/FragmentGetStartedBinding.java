package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import com.targatelematics.targadrive.R;

/**
 * Binding of fragment_get_started; GetStartedFragment finds its two buttons by id.
 */
public final class FragmentGetStartedBinding extends ViewDataBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
    }

    public FragmentGetStartedBinding(View root) {
        this(root, mapBindings(root, 1, null, VIEWS_WITH_IDS));
    }

    private FragmentGetStartedBinding(View root, Object[] bindings) {
        super(null, root, 0);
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
