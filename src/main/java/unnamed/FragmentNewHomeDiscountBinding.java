package unnamed;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Binding of fragment_new_home_discount; DiscountBindings finds its views by id.
 */
public final class FragmentNewHomeDiscountBinding extends HomeDiscountBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
    }

    public FragmentNewHomeDiscountBinding(View root) {
        this(root, mapBindings(root, 1, null, VIEWS_WITH_IDS));
    }

    private FragmentNewHomeDiscountBinding(View root, Object[] bindings) {
        super(null, root);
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
