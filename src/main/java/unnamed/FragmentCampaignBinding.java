package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import com.targatelematics.targadrive.R;

/**
 * Binding of fragment_campaign.
 */
public final class FragmentCampaignBinding extends CampaignBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS.put(R.id.card_cont, 1);
    }

    public FragmentCampaignBinding(View root) {
        this(root, mapBindings(root, 2, null, VIEWS_WITH_IDS));
    }

    private FragmentCampaignBinding(View root, Object[] bindings) {
        super(null, root, (FrameLayout) bindings[1]);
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
