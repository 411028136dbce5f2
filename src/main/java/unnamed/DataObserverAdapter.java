/*
 * Routes data-change and page callbacks into one refresh action chosen by kind. Kind 0 marks a
 * ViewPager2's current item dirty and signals a data-set change through ViewPager2Bridge. Any
 * other kind asks a SecureStore to update its accessibility actions.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewpager2.widget.ViewPager2Bridge;

public final class DataObserverAdapter extends DataSetChangeObserver {
    public final Object target;
    public final int kind;

    public DataObserverAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void refresh() {
        switch (kind) {
            case 0: {
                ViewPager2 viewPager = ((ViewPager2) target);
                ViewPager2Bridge.setCurrentItemDirty(viewPager, true);
                ViewPager2Bridge.notifyDataSetChangeHappened(viewPager);
                break;
            }
            default: {
                ((SecureStore) target).updateAccessibilityActions();
                break;
            }
        }
    }

    /**
     * Positions, counts and states are ignored; each of these callbacks triggers the same refresh.
     */
    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        refresh();
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        refresh();
    }

    @Override
    public final void onPageSelected(int position) {
        refresh();
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        refresh();
    }
}
