package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import androidx.fragment.app.FragmentManager;
import com.targatelematics.targadrive.R;

/**
 * Binding of fragment_settings_personal_avatar: the avatar image and its remove button. A tap on the image opens the
 * shared avatar picker (camera or gallery, then the crop screen) for the signed-in driver's avatar, on the screen
 * that shows it.
 */
public final class FragmentSettingsPersonalAvatarBinding extends ViewDataBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags;
    public final ImageView iconView;
    public final Button removeAvatarButton;
    public AvatarViewModel viewModel;

    static {
        VIEWS_WITH_IDS.put(R.id.avatar_icon, 1);
        VIEWS_WITH_IDS.put(R.id.remove_avatar_button, 2);
    }

    public FragmentSettingsPersonalAvatarBinding(View root) {
        this(root, mapBindings(root, 3, null, VIEWS_WITH_IDS));
    }

    private FragmentSettingsPersonalAvatarBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.iconView = (ImageView) bindings[1];
        this.removeAvatarButton = (Button) bindings[2];
        iconView.setOnClickListener(v -> AvatarFieldRenderer.instance.bindAvatar(AvatarViewModel.driverAvatar(),
                (FragmentBase) FragmentManager.findFragment(v)));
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
