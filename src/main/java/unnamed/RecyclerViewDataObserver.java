/*
 * Adapter change observer with two roles, picked by kind: kind 0 drives a RecyclerView and other
 * kinds forward to a SectionedAdapter. For the RecyclerView, each change first asserts it is not
 * in layout or scroll, then queues an update op through RecyclerViewBridge. When that op starts a
 * new batch, dispatchUpdate posts the update or requests layout. For the SectionedAdapter, most
 * changes first recompute sectionsEnabled from whether the wrapped adapter has items, then forward
 * to its observer or notify methods.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewBridge;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class RecyclerViewDataObserver extends AdapterChangeObserver {
    /**
     * 0 selects the RecyclerView role. In onItemRangeUpdated only 1 selects the adapter role; in
     * the other callbacks any nonzero value does.
     */
    public final int kind;
    public final Object target;

    /**
     * target must be a RecyclerView for kind 0 and a SectionedAdapter otherwise. Nothing checks
     * this until a callback casts it, which throws ClassCastException on a mismatch.
     */
    public RecyclerViewDataObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged() {
        switch (this.kind) {
            case 0:
                RecyclerView recyclerView = (RecyclerView) this.target;
                RecyclerViewBridge.assertNotInLayoutOrScroll(recyclerView, null);
                // A full change marks the structure changed and every item changed, then requests
                // layout only when no update ops are pending.
                RecyclerViewBridge.setStructureChanged(recyclerView, true);
                RecyclerViewBridge.processDataSetCompletelyChanged(recyclerView, true);
                if (!RecyclerViewBridge.hasPendingUpdates(recyclerView)) {
                    recyclerView.requestLayout();
                    return;
                }
                return;
            default:
                SectionedAdapter sectionedAdapter = (SectionedAdapter) this.target;
                // sectionsEnabled follows the wrapped adapter's count: 0 items turns sections off,
                // and 1 or more turns them on.
                sectionedAdapter.sectionsEnabled = sectionedAdapter.wrappedAdapter.getItemCount() > 0;
                sectionedAdapter.notifyDataChanged();
                return;
        }
    }

    @Override
    public void onItemRangeUpdated(int i, int i2) {
        switch (this.kind) {
            case 0:
            // Kind 0, and any kind other than 1, ignores range updates.
            default:
                return;
            case 1:
                SectionedAdapter sectionedAdapter = (SectionedAdapter) this.target;
                sectionedAdapter.sectionsEnabled = sectionedAdapter.wrappedAdapter.getItemCount() > 0;
                // Passed to the adapter's observer as a range change with the same start and
                // count.
                sectionedAdapter.observer.onItemRangeChanged(i, i2);
                return;
        }
    }

    @Override
    public void onItemRangeChanged(int i, int i2) {
        switch (this.kind) {
            case 0:
                RecyclerView recyclerView = (RecyclerView) this.target;
                RecyclerViewBridge.assertNotInLayoutOrScroll(recyclerView, null);
                // A count below 1 queues nothing. Only the op that makes the pending list
                // non-empty schedules a dispatch; later ops join that batch.
                if (RecyclerViewBridge.onItemRangeChanged(recyclerView, i, i2)) {
                    dispatchUpdate();
                    return;
                }
                return;
            default:
                // Other kinds fall back to AdapterChangeObserver and leave sectionsEnabled as it
                // was.
                super.onItemRangeChanged(i, i2);
                return;
        }
    }

    @Override
    public final void onItemInserted(int i) {
        switch (this.kind) {
            case 0:
                RecyclerView recyclerView = (RecyclerView) this.target;
                RecyclerViewBridge.assertNotInLayoutOrScroll(recyclerView, null);
                // A single insert is queued as a range of count 1 at position i.
                if (RecyclerViewBridge.onItemRangeInserted(recyclerView, i, 1)) {
                    dispatchUpdate();
                    return;
                }
                return;
            default:
                SectionedAdapter sectionedAdapter = (SectionedAdapter) this.target;
                sectionedAdapter.sectionsEnabled = sectionedAdapter.wrappedAdapter.getItemCount() > 0;
                sectionedAdapter.observer.onItemInserted(i);
                return;
        }
    }

    @Override
    public final void onItemRemoved(int i) {
        switch (this.kind) {
            case 0:
                RecyclerView recyclerView = (RecyclerView) this.target;
                RecyclerViewBridge.assertNotInLayoutOrScroll(recyclerView, null);
                // A single removal is likewise a range of count 1 at position i.
                if (RecyclerViewBridge.onItemRangeRemoved(recyclerView, i, 1)) {
                    dispatchUpdate();
                    return;
                }
                return;
            default:
                SectionedAdapter sectionedAdapter = (SectionedAdapter) this.target;
                sectionedAdapter.sectionsEnabled = sectionedAdapter.wrappedAdapter.getItemCount() > 0;
                // Removal goes through the adapter's notifyItemRemoved, while insert calls its
                // observer directly.
                sectionedAdapter.notifyItemRemoved(i);
                return;
        }
    }

    /**
     * Casts target to RecyclerView, so only kind 0 may call this. With updates posted on animation,
     * a fixed size and the view attached, the child-view update is posted to the next animation
     * frame; otherwise an adapter update during measure is marked and layout requested.
     */
    public void dispatchUpdate() {
        boolean postUpdates = RecyclerViewBridge.postUpdatesOnAnimation();
        RecyclerView recyclerView = (RecyclerView) this.target;
        if (postUpdates && recyclerView.hasFixedSize() && RecyclerViewBridge.isAttached(recyclerView)) {
            WeakHashMap weakHashMap = AccessibilityUtils.viewCache;
            recyclerView.postOnAnimation(RecyclerViewBridge.updateChildViewsRunnable(recyclerView));
        } else {
            RecyclerViewBridge.setAdapterUpdateDuringMeasure(recyclerView, true);
            recyclerView.requestLayout();
        }
    }
}
