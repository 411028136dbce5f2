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

    // For MultiPurposeAdapter's copy of the view's child-helper callbacks (findViewHolder, the offsetPositionRecords
    // pair, markRangeChanged): one method per package-private member it reads.
    public static int getUnfilteredChildCount(RecyclerView recyclerView) {
        return recyclerView.mChildHelper.getUnfilteredChildCount();
    }

    public static android.view.View getUnfilteredChildAt(RecyclerView recyclerView, int index) {
        return recyclerView.mChildHelper.getUnfilteredChildAt(index);
    }

    public static boolean isHidden(RecyclerView recyclerView, android.view.View view) {
        return recyclerView.mChildHelper.isHidden(view);
    }

    public static RecyclerView.ViewHolder getChildViewHolderInt(android.view.View child) {
        return RecyclerView.getChildViewHolderInt(child);
    }

    public static boolean isVerboseLoggingEnabled() {
        return RecyclerView.sVerboseLoggingEnabled;
    }

    public static int position(RecyclerView.ViewHolder holder) {
        return holder.mPosition;
    }

    public static boolean isRemoved(RecyclerView.ViewHolder holder) {
        return holder.isRemoved();
    }

    public static boolean shouldIgnore(RecyclerView.ViewHolder holder) {
        return holder.shouldIgnore();
    }

    public static void offsetPosition(RecyclerView.ViewHolder holder, int offset, boolean applyToPreLayout) {
        holder.offsetPosition(offset, applyToPreLayout);
    }

    public static void addFlags(RecyclerView.ViewHolder holder, int flags) {
        holder.addFlags(flags);
    }

    public static void setItemsAddedOrRemoved(RecyclerView recyclerView, boolean addedOrRemoved) {
        recyclerView.mItemsAddedOrRemoved = addedOrRemoved;
    }

    public static void setItemsChanged(RecyclerView recyclerView, boolean changed) {
        recyclerView.mItemsChanged = changed;
    }

    public static RecyclerView.Recycler recycler(RecyclerView recyclerView) {
        return recyclerView.mRecycler;
    }

    public static java.util.ArrayList<RecyclerView.ViewHolder> cachedViews(RecyclerView.Recycler recycler) {
        return recycler.mCachedViews;
    }

    public static void recycleCachedViewAt(RecyclerView.Recycler recycler, int index) {
        recycler.recycleCachedViewAt(index);
    }

    public static void setInsetsDirty(RecyclerView.LayoutParams layoutParams, boolean dirty) {
        layoutParams.mInsetsDirty = dirty;
    }

    // For MultiTaskRunnable kind 11 (FastScroller's hide runnable): the scroller's package-private animation state
    // and show/hide animator. The scroller is typed by its public superclass; the bridge casts it back.
    public static int animationState(RecyclerView.ItemDecoration fastScroller) {
        return ((FastScroller) fastScroller).mAnimationState;
    }

    public static void setAnimationState(RecyclerView.ItemDecoration fastScroller, int state) {
        ((FastScroller) fastScroller).mAnimationState = state;
    }

    public static android.animation.ValueAnimator showHideAnimator(RecyclerView.ItemDecoration fastScroller) {
        return ((FastScroller) fastScroller).mShowHideAnimator;
    }

    // For DeviceStore's copy of the view's info-store process callback (processAppeared/processDisappeared).
    public static void postAnimationRunner(RecyclerView recyclerView) {
        recyclerView.postAnimationRunner();
    }

    public static void unscrapView(RecyclerView.Recycler recycler, RecyclerView.ViewHolder holder) {
        recycler.unscrapView(holder);
    }

    public static boolean checkForGaps(StaggeredGridLayoutManager layoutManager) {
        return layoutManager.checkForGaps();
    }
}
