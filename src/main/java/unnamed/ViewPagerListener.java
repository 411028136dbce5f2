package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.privilia.main_activity.MainActivity;

/**
 * Page changes of a pager; kind 0: the main tabs of a MainActivity, whose selector line follows
 * the selected page.
 */
public final class ViewPagerListener implements ViewPager.OnPageChangeListener {
    public final int kind;
    public final Object owner;

    public ViewPagerListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        switch (kind) {
            case 0:
                ((MainActivity) owner).binding.selectorLine.setSelectedItem(position);
                return;
            default:
                return;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
