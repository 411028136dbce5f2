package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import com.targatelematics.targadrive.R;

/**
 * Binding of fragment_new_home_discount.
 */
public final class FragmentNewHomeDiscountBinding extends DiscountCardBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS.put(R.id.home_discount_card, 1);
        VIEWS_WITH_IDS.put(R.id.home_discount_explanation, 2);
        VIEWS_WITH_IDS.put(R.id.home_discount_value, 3);
        VIEWS_WITH_IDS.put(R.id.home_discount_renewal, 4);
    }

    public FragmentNewHomeDiscountBinding(View root) {
        this(root, mapBindings(root, 5, null, VIEWS_WITH_IDS));
    }

    private FragmentNewHomeDiscountBinding(View root, Object[] bindings) {
        super(null, root, (com.privilia.views.DrivewayCardView) bindings[1], (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[3], (View) bindings[4]);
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
