package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.privilia.adapters.CustomViewPager;
import com.privilia.main_activity.tabs.CustomSelectorLineView;

/**
 * Fields of the activity_main binding: the tab pager, its bottom menu and selector line.
 */
public abstract class MainBinding extends ViewDataBinding {
    public final BottomNavigationView bottomNavigation;
    public final CustomSelectorLineView selectorLine;
    public final FrameLayout rootLayout;
    public final CustomViewPager viewPager;

    public MainBinding(Object bindingComponent, View root, BottomNavigationView bottomNavigation, CustomSelectorLineView selectorLine, FrameLayout rootLayout, CustomViewPager viewPager) {
        super(bindingComponent, root, 0);
        this.bottomNavigation = bottomNavigation;
        this.selectorLine = selectorLine;
        this.rootLayout = rootLayout;
        this.viewPager = viewPager;
    }
}
