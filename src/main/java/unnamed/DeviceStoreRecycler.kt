package unnamed

import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewBridge

// DeviceStore's processAppeared/processDisappeared are RecyclerView's own view-info-store process callback, with
// animateAppearance/animateDisappearance and DefaultItemAnimator's appearance/disappearance inlined, under the
// minified names below. Public members are used where the library has them; package-private ones go through
// RecyclerViewBridge; private ones (addAnimatingView, DefaultItemAnimator's resetAnimation and pending lists) have no
// other route and go through LibraryFields.

typealias dq0 = RecyclerView.ViewHolder

typealias w9 = RecyclerView.ItemAnimator.ItemHolderInfo

typealias Zy = DefaultItemAnimator

/** The holder's left (ItemHolderInfo.left). */
val w9.a: Int
    get() = left

/** The holder's top (ItemHolderInfo.top). */
val w9.b: Int
    get() = top

/** The holder's view (itemView). */
val dq0.a: View
    get() = itemView

fun dq0.o(recyclable: Boolean) = setIsRecyclable(recyclable)

/** isRemoved(). */
fun dq0.i(): Boolean = RecyclerViewBridge.isRemoved(this)

/** mItemAnimator, read through its public getter. */
val RecyclerView.D0: RecyclerView.ItemAnimator?
    get() = itemAnimator

/** mRecycler. */
val RecyclerView.D: RecyclerView.Recycler
    get() = RecyclerViewBridge.recycler(this)

/** Recycler.unscrapView. */
fun RecyclerView.Recycler.l(holder: dq0) = RecyclerViewBridge.unscrapView(this, holder)

/** addAnimatingView (private). */
fun RecyclerView.h(holder: dq0) {
    LibraryFields.call(this, "addAnimatingView", holder)
}

/** postAnimationRunner. */
fun RecyclerView.W() = RecyclerViewBridge.postAnimationRunner(this)

/** animateMove. */
fun Zy.g(holder: dq0, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean = animateMove(holder, fromX, fromY, toX, toY)

/** resetAnimation (private). */
fun Zy.l(holder: dq0) {
    LibraryFields.call(this, "resetAnimation", holder)
}

/** mPendingAdditions (private). */
@Suppress("UNCHECKED_CAST")
val Zy.i: ArrayList<dq0>
    get() = LibraryFields.get(this, "mPendingAdditions") as ArrayList<dq0>

/** mPendingRemovals (private). */
@Suppress("UNCHECKED_CAST")
val Zy.h: ArrayList<dq0>
    get() = LibraryFields.get(this, "mPendingRemovals") as ArrayList<dq0>
