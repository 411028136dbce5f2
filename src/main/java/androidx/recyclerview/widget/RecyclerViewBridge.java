package androidx.recyclerview.widget;

/**
 * The project's hand-on to RecyclerView members that the library keeps package-private, for the project's copy of
 * the view's adapter-data observer (RecyclerViewDataObserver kind 0).
 */
public final class RecyclerViewBridge {

    public static void assertNotInLayoutOrScroll(RecyclerView recyclerView, String message) {
        recyclerView.assertNotInLayoutOrScroll(message);
    }

    public static void setStructureChanged(RecyclerView recyclerView, boolean changed) {
        recyclerView.mState.mStructureChanged = changed;
    }

    public static void processDataSetCompletelyChanged(RecyclerView recyclerView, boolean dispatchItemsChanged) {
        recyclerView.processDataSetCompletelyChanged(dispatchItemsChanged);
    }

    public static boolean hasPendingUpdates(RecyclerView recyclerView) {
        return recyclerView.mAdapterHelper.hasPendingUpdates();
    }

    // The adapter helper's queueing of one update op; true when it is the first pending op.
    public static boolean onItemRangeChanged(RecyclerView recyclerView, int positionStart, int itemCount) {
        return recyclerView.mAdapterHelper.onItemRangeChanged(positionStart, itemCount, null);
    }

    public static boolean onItemRangeInserted(RecyclerView recyclerView, int positionStart, int itemCount) {
        return recyclerView.mAdapterHelper.onItemRangeInserted(positionStart, itemCount);
    }

    public static boolean onItemRangeRemoved(RecyclerView recyclerView, int positionStart, int itemCount) {
        return recyclerView.mAdapterHelper.onItemRangeRemoved(positionStart, itemCount);
    }

    public static boolean postUpdatesOnAnimation() {
        return RecyclerView.POST_UPDATES_ON_ANIMATION;
    }

    public static boolean isAttached(RecyclerView recyclerView) {
        return recyclerView.mIsAttached;
    }

    public static Runnable updateChildViewsRunnable(RecyclerView recyclerView) {
        return recyclerView.mUpdateChildViewsRunnable;
    }

    public static void setAdapterUpdateDuringMeasure(RecyclerView recyclerView, boolean duringMeasure) {
        recyclerView.mAdapterUpdateDuringMeasure = duringMeasure;
    }
}
