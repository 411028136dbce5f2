package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import com.targatelematics.targadrive.R;

/**
 * Binding of list_item_family, one driver of the family list.
 */
public final class ListItemFamilyBinding extends FamilyBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS.put(R.id.family_name_text, 1);
        VIEWS_WITH_IDS.put(R.id.family_phone_text, 2);
        VIEWS_WITH_IDS.put(R.id.family_primary_badge, 3);
        VIEWS_WITH_IDS.put(R.id.family_active_badge, 4);
        VIEWS_WITH_IDS.put(R.id.family_pending_label, 5);
    }

    public ListItemFamilyBinding(View root) {
        this(root, mapBindings(root, 6, null, VIEWS_WITH_IDS));
    }

    private ListItemFamilyBinding(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[1], (TextView) bindings[2], (View) bindings[3], (View) bindings[4], (TextView) bindings[5]);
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
