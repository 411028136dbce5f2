package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The pages of the main tabs, one fragment each, in the order the bottom menu lists them. Pages
 * are told when they become the visible tab through setUserVisibleHint and setMenuVisibility,
 * which the tab screens use for their screen-view events.
 */
public final class TabsPagerAdapter extends FragmentPagerAdapter {
    public final Fragment[] fragments;

    public TabsPagerAdapter(FragmentManager fragmentManager, Fragment[] fragments) {
        super(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    public Fragment getFragmentAt(int position) {
        return fragments[position];
    }
}
