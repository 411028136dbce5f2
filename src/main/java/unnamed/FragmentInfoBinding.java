package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.privilia.views.DefaultActionBar;
import com.targatelematics.targadrive.R;

/**
 * Binding of fragment_info: action bar, version and copyright texts, support buttons.
 */
public final class FragmentInfoBinding extends ViewDataBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags;
    public final DefaultActionBar toolbar;
    public final FrameLayout contactUsButton;
    public final Button callSupportButton;
    public final TextView versionText;
    public final TextView copyrightText;

    static {
        VIEWS_WITH_IDS.put(R.id.action_bar, 1);
        VIEWS_WITH_IDS.put(R.id.contact_us_button, 2);
        VIEWS_WITH_IDS.put(R.id.call_support_button, 3);
        VIEWS_WITH_IDS.put(R.id.version_text, 4);
        VIEWS_WITH_IDS.put(R.id.copyright_text, 5);
    }

    public FragmentInfoBinding(Object bindingComponent, View root, DefaultActionBar toolbar, TextView versionText, Button callSupportButton, TextView copyrightText, FrameLayout contactUsButton) {
        super(bindingComponent, root, 0);
        this.toolbar = toolbar;
        this.contactUsButton = contactUsButton;
        this.callSupportButton = callSupportButton;
        this.versionText = versionText;
        this.copyrightText = copyrightText;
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
