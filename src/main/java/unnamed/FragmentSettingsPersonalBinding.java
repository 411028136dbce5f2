package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentContainerView;
import com.privilia.views.DrivewayCardView;
import com.targatelematics.targadrive.R;

/**
 * Binding of fragment_settings_personal: the card with the driver name, e-mail and phone, and the avatar frame.
 */
public final class FragmentSettingsPersonalBinding extends ViewDataBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags;
    public final TextView userName;
    public final TextView userEmail;
    public final TextView phoneNumber;
    public final TextView userId;
    public final DrivewayCardView topBar;
    public final FragmentContainerView avatarContainer;
    public final FrameLayout avatarFrame;
    public final View divider;
    public final LinearLayout mainContainer;
    public PersonalViewModel viewModel;

    static {
        VIEWS_WITH_IDS.put(R.id.user_name, 1);
        VIEWS_WITH_IDS.put(R.id.user_email, 2);
        VIEWS_WITH_IDS.put(R.id.phone_number, 3);
        VIEWS_WITH_IDS.put(R.id.user_id, 4);
        VIEWS_WITH_IDS.put(R.id.settings_personal_card, 5);
        VIEWS_WITH_IDS.put(R.id.avatar_container, 6);
        VIEWS_WITH_IDS.put(R.id.avatar_frame, 7);
        VIEWS_WITH_IDS.put(R.id.settings_personal_icon, 8);
        VIEWS_WITH_IDS.put(R.id.settings_personal_edit, 9);
        VIEWS_WITH_IDS.put(R.id.settings_personal_divider, 10);
        VIEWS_WITH_IDS.put(R.id.main_container, 11);
    }

    public FragmentSettingsPersonalBinding(Object bindingComponent, View root, DrivewayCardView topBar, FrameLayout avatarFrame, FragmentContainerView avatarContainer, TextView userId, View divider, LinearLayout mainContainer, TextView userName, TextView userEmail, TextView phoneNumber) {
        super(bindingComponent, root, 0);
        this.userName = userName;
        this.userEmail = userEmail;
        this.phoneNumber = phoneNumber;
        this.userId = userId;
        this.topBar = topBar;
        this.avatarContainer = avatarContainer;
        this.avatarFrame = avatarFrame;
        this.divider = divider;
        this.mainContainer = mainContainer;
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
