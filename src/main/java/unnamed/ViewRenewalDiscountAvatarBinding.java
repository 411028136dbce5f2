package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.privilia.views.ArcProgress;
import com.targatelematics.targadrive.R;

/**
 * Binding of view_renewal_discount_avatar, one driver of the renewal preview.
 */
public final class ViewRenewalDiscountAvatarBinding extends ViewDataBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags;
    public final SimpleDraweeView avatarImage;
    public final ArcProgress arcProgress;
    public final ImageView badgeIcon;
    public final ImageView statusIcon;
    public final TextView driverNameText;
    public DriverListViewModel viewModel;
    public String guid;

    static {
        VIEWS_WITH_IDS.put(R.id.avatar_image, 1);
        VIEWS_WITH_IDS.put(R.id.arc_progress, 2);
        VIEWS_WITH_IDS.put(R.id.badge_icon, 3);
        VIEWS_WITH_IDS.put(R.id.status_icon, 4);
        VIEWS_WITH_IDS.put(R.id.driver_name_text, 5);
    }

    public ViewRenewalDiscountAvatarBinding(View root) {
        this(root, mapBindings(root, 6, null, VIEWS_WITH_IDS));
    }

    private ViewRenewalDiscountAvatarBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.avatarImage = (SimpleDraweeView) bindings[1];
        this.arcProgress = (ArcProgress) bindings[2];
        this.badgeIcon = (ImageView) bindings[3];
        this.statusIcon = (ImageView) bindings[4];
        this.driverNameText = (TextView) bindings[5];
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
