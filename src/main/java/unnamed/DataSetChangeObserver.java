package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter observer for which every change of the data set is one full refresh, as ViewPager2's data-set
 * observers are; DataObserverAdapter also takes the page-change events under the same names as the pager's
 * OnPageChangeCallback.
 */
public abstract class DataSetChangeObserver extends RecyclerView.AdapterDataObserver {

    public abstract void refresh();

    @Override
    public void onChanged() {
        refresh();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        refresh();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        refresh();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        refresh();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        refresh();
    }

    public void onPageSelected(int position) {
    }

    public void onPageScrollStateChanged(int state) {
    }
}
