package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import com.privilia.views.DefaultActionBar;
import com.targatelematics.targadrive.R;

/**
 * Binding of fragment_policy.
 */
public final class FragmentPolicyBinding extends PolicyScreenBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS.put(R.id.action_bar, 1);
        VIEWS_WITH_IDS.put(R.id.policy_primary_button, 2);
        VIEWS_WITH_IDS.put(R.id.policy_secondary_button, 3);
    }

    public FragmentPolicyBinding(View root) {
        this(root, mapBindings(root, 4, null, VIEWS_WITH_IDS));
    }

    private FragmentPolicyBinding(View root, Object[] bindings) {
        super(null, root, (DefaultActionBar) bindings[1], (Button) bindings[2], (Button) bindings[3]);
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
