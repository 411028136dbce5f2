package unnamed;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.privilia.main_activity.MainActivity;

/**
 * Bottom-menu taps; kind 3: the main tabs of a MainActivity, where a menu item's order is its page.
 */
public final class NavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final int kind;
    public final Object owner;

    public NavigationListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (kind) {
            case 3:
                ((MainActivity) owner).selectTab(item.getOrder());
                return true;
            default:
                return false;
        }
    }
}
