package unnamed

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewBridge

// DeviceStore's processAppeared/processDisappeared are RecyclerView's own view-info-store process callback, with
// animateAppearance/animateDisappearance and DefaultItemAnimator's appearance/disappearance inlined. They use the
// library's public members directly; the members below are not public, so package-private ones go through
// RecyclerViewBridge and private ones (addAnimatingView, DefaultItemAnimator's resetAnimation and pending lists) have
// no other route and go through LibraryFields.

/** isRemoved() (package-private). */
fun RecyclerView.ViewHolder.isRemoved(): Boolean = RecyclerViewBridge.isRemoved(this)

/** mRecycler (package-private). */
val RecyclerView.recycler: RecyclerView.Recycler
    get() = RecyclerViewBridge.recycler(this)

/** Recycler.unscrapView (package-private). */
fun RecyclerView.Recycler.unscrapView(holder: RecyclerView.ViewHolder) = RecyclerViewBridge.unscrapView(this, holder)

/** addAnimatingView (private). */
fun RecyclerView.addAnimatingView(holder: RecyclerView.ViewHolder) {
    LibraryFields.call(this, "addAnimatingView", holder)
}

/** postAnimationRunner (package-private). */
fun RecyclerView.postAnimationRunner() = RecyclerViewBridge.postAnimationRunner(this)

/** resetAnimation (private). */
fun DefaultItemAnimator.resetAnimation(holder: RecyclerView.ViewHolder) {
    LibraryFields.call(this, "resetAnimation", holder)
}

/** mPendingAdditions (private). */
@Suppress("UNCHECKED_CAST")
val DefaultItemAnimator.pendingAdditions: ArrayList<RecyclerView.ViewHolder>
    get() = LibraryFields.get(this, "mPendingAdditions") as ArrayList<RecyclerView.ViewHolder>

/** mPendingRemovals (private). */
@Suppress("UNCHECKED_CAST")
val DefaultItemAnimator.pendingRemovals: ArrayList<RecyclerView.ViewHolder>
    get() = LibraryFields.get(this, "mPendingRemovals") as ArrayList<RecyclerView.ViewHolder>
