package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import com.privilia.views.DrivewayCardView;
import com.targatelematics.targadrive.R;

/**
 * Binding of fragment_settings_additional: the card and its four item rows.
 */
public final class FragmentSettingsAdditionalBinding extends ViewDataBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags;
    public final DrivewayCardView topBar;
    public final RelativeLayout item0;
    public final RelativeLayout item1;
    public final RelativeLayout item2;
    public final RelativeLayout item3;

    static {
        VIEWS_WITH_IDS.put(R.id.settings_additional_card, 1);
        VIEWS_WITH_IDS.put(R.id.settings_item_0, 2);
        VIEWS_WITH_IDS.put(R.id.settings_additional_icon, 3);
        VIEWS_WITH_IDS.put(R.id.settings_item_1, 4);
        VIEWS_WITH_IDS.put(R.id.settings_item_2, 5);
        VIEWS_WITH_IDS.put(R.id.settings_item_3, 6);
    }

    public FragmentSettingsAdditionalBinding(Object bindingComponent, View root, DrivewayCardView topBar, RelativeLayout item1, RelativeLayout item0, RelativeLayout item3, RelativeLayout item2) {
        super(bindingComponent, root, 0);
        this.topBar = topBar;
        this.item0 = item0;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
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
