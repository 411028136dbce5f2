/*
 * Observable list of RecyclerView adapter observers, with dispatch helpers for whole-data changes,
 * a range change, and single-item inserts or removals. Each dispatch walks mObservers from the
 * last registered observer to the first, casting each entry to AdapterDataObserver. Nothing
 * happens when the list is empty.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.database.Observable;

public final class ObserverList extends Observable {

    public final boolean hasAnyObservers() {
        return !this.mObservers.isEmpty();
    }

    public final void dispatchChanged() {
        // Starting at size-1 gives -1 for an empty list, which the guard below skips. Walking
        // backwards keeps the lower indexes valid if an observer removes itself during its
        // callback.
        int i = this.mObservers.size() - 1;

        if (i >= 0) {
            while (true) {
                ((RecyclerView.AdapterDataObserver) this.mObservers.get(i)).onChanged();
                if (i == 0) {
                    break;
                }

                --i;
            }
        }
    }

    public final void dispatchRangeChanged(int position, int count) {
        int i = this.mObservers.size() - 1;

        if (i >= 0) {
            while (true) {
                ((RecyclerView.AdapterDataObserver) this.mObservers.get(i)).onItemRangeChanged(position, count);
                if (i == 0) {
                    break;
                }

                --i;
            }
        }
    }

    public final void dispatchInserted(int startPosition) {
        int i = this.mObservers.size() - 1;

        if (i >= 0) {
            while (true) {
                ((RecyclerView.AdapterDataObserver) this.mObservers.get(i)).onItemRangeInserted(startPosition, 1);
                if (i == 0) {
                    break;
                }

                --i;
            }
        }
    }

    public final void dispatchRemoved(int startPosition) {
        int i = this.mObservers.size() - 1;

        if (i >= 0) {
            while (true) {
                ((RecyclerView.AdapterDataObserver) this.mObservers.get(i)).onItemRangeRemoved(startPosition, 1);
                if (i == 0) {
                    break;
                }

                --i;
            }
        }
    }
}
