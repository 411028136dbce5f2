package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.privilia.adapters.CustomViewPager;
import com.privilia.main_activity.tabs.CustomSelectorLineView;
import com.targatelematics.targadrive.R;

/**
 * Binding of activity_main, built by the app mapper from the views it finds.
 */
public final class ActivityMainBinding extends MainBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS.put(R.id.view_pager, 1);
        VIEWS_WITH_IDS.put(R.id.bottom_navigation, 2);
        VIEWS_WITH_IDS.put(R.id.selector_line, 3);
        VIEWS_WITH_IDS.put(R.id.content_layout, 4);
    }

    public ActivityMainBinding(Object bindingComponent, View root, BottomNavigationView bottomNavigation, CustomSelectorLineView selectorLine, FrameLayout rootLayout, CustomViewPager viewPager) {
        super(bindingComponent, root, bottomNavigation, selectorLine, rootLayout, viewPager);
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
