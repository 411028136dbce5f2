package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Kind 0 forwards adapter changes to a RecyclerView; other kinds forward them to a
 * SectionedAdapter. onItemRangeUpdated acts only for kind 1, while the other methods treat every
 * non-zero kind as sectioned.
 */
public final class RecyclerViewDataObserver extends RecyclerView.AdapterDataObserver {
    public final int kind;
    public final Object target;

    public RecyclerViewDataObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged() {
        switch (this.kind) {
            case 0:
                RecyclerView recyclerView = (RecyclerView) this.target;
                recyclerView.k(null);
                recyclerView.V0.f = true;
                recyclerView.Y(true);
                // Layout is requested only when no update ops are pending.
                if (!recyclerView.I.hasPendingUpdates()) {
                    recyclerView.requestLayout();
                    return;
                }
                return;
            default:
                SectionedAdapter sectionedAdapter = (SectionedAdapter) this.target;
                // sectionsEnabled is recomputed before each forward, so an empty wrapped adapter
                // turns sections off.
                sectionedAdapter.sectionsEnabled = sectionedAdapter.wrappedAdapter.getItemCount() > 0;
                sectionedAdapter.notifyDataChanged();
                return;
        }
    }

    @Override
    public void onItemRangeUpdated(int i, int i2) {
        // Only kind 1 forwards here; kind 0 and every other kind do nothing.
        switch (this.kind) {
            case 0:
            default:
                return;
            case 1:
                SectionedAdapter sectionedAdapter = (SectionedAdapter) this.target;
                sectionedAdapter.sectionsEnabled = sectionedAdapter.wrappedAdapter.getItemCount() > 0;
                sectionedAdapter.observer.onItemRangeChanged(i, i2);
                return;
        }
    }

    @Override
    public void onItemRangeChanged(int i, int i2) {
        switch (this.kind) {
            case 0:
                RecyclerView recyclerView = (RecyclerView) this.target;
                recyclerView.k(null);
                AdapterUpdateHelper adapterHelper = recyclerView.I;
                // A count below 1 queues nothing. getClass only throws if the helper is null.
                if (i2 < 1) {
                    adapterHelper.getClass();
                    return;
                }
                ArrayList arrayList = (ArrayList) adapterHelper.pendingUpdates;
                // op code 4 marks an item update
                arrayList.add(adapterHelper.obtainUpdateOp(4, i, i2));
                adapterHelper.updateTypes |= 4;
                // Only the op that makes the list non-empty schedules a dispatch; later ops join
                // that batch. updateTypes collects op kinds as bit flags.
                if (arrayList.size() == 1) {
                    dispatchUpdate();
                    return;
                }
                return;
            default:
                // Sectioned kinds leave range changes to the base class.
                super.onItemRangeChanged(i, i2);
                return;
        }
    }

    @Override
    public final void onItemInserted(int i) {
        switch (this.kind) {
            case 0:
                RecyclerView recyclerView = (RecyclerView) this.target;
                recyclerView.k(null);
                AdapterUpdateHelper adapterHelper = recyclerView.I;
                ArrayList arrayList = (ArrayList) adapterHelper.pendingUpdates;
                // op code 1 marks an insertion
                arrayList.add(adapterHelper.obtainUpdateOp(1, i, 1));
                adapterHelper.updateTypes |= 1;
                if (arrayList.size() == 1) {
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
                recyclerView.k(null);
                AdapterUpdateHelper adapterHelper = recyclerView.I;
                ArrayList arrayList = (ArrayList) adapterHelper.pendingUpdates;
                // op code 2 marks a removal
                arrayList.add(adapterHelper.obtainUpdateOp(2, i, 1));
                adapterHelper.updateTypes |= 2;
                if (arrayList.size() == 1) {
                    dispatchUpdate();
                    return;
                }
                return;
            default:
                SectionedAdapter sectionedAdapter = (SectionedAdapter) this.target;
                sectionedAdapter.sectionsEnabled = sectionedAdapter.wrappedAdapter.getItemCount() > 0;
                sectionedAdapter.notifyItemRemoved(i);
                return;
        }
    }

    /**
     * Casts target to RecyclerView, so only kind 0 may call this. With t1, k0 and j0 all true, W
     * is posted to the next animation frame; otherwise r0 is set and layout requested.
     */
    public void dispatchUpdate() {
        boolean postUpdates = RecyclerView.t1;
        RecyclerView recyclerView = (RecyclerView) this.target;
        if (postUpdates && recyclerView.k0 && recyclerView.j0) {
            WeakHashMap weakHashMap = AccessibilityUtils.viewCache;
            recyclerView.postOnAnimation(recyclerView.W);
        } else {
            recyclerView.r0 = true;
            recyclerView.requestLayout();
        }
    }
}
