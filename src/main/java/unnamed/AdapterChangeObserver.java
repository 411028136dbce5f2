package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter observer that takes range updates, insertions and removals under names of its own
 * (RecyclerViewDataObserver): a range change reaches onItemRangeUpdated, and an inserted or removed
 * range reaches onItemInserted / onItemRemoved once per item.
 */
public abstract class AdapterChangeObserver extends RecyclerView.AdapterDataObserver {

    public void onItemRangeUpdated(int positionStart, int itemCount) {
    }

    public void onItemInserted(int position) {
    }

    public void onItemRemoved(int position) {
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        onItemRangeUpdated(positionStart, itemCount);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        for (int i = 0; i < itemCount; i++) {
            onItemInserted(positionStart + i);
        }
    }

    // Each removal shifts the rest up, so every item of the range leaves from positionStart.
    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        for (int i = 0; i < itemCount; i++) {
            onItemRemoved(positionStart);
        }
    }
}
