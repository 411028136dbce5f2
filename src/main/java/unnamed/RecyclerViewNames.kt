package unnamed

import android.view.View
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

// AppUtils' scrollbar helpers read recyclerview's state, layout manager and orientation helper by
// short names; these are recyclerview's public getters under those names.

fun RecyclerView.State.itemCount(): Int = getItemCount()

fun RecyclerView.LayoutManager.childCount(): Int = getChildCount()

fun OrientationHelper.startOf(view: View?): Int = getDecoratedStart(view)

fun OrientationHelper.endOf(view: View?): Int = getDecoratedEnd(view)

fun OrientationHelper.totalSpace(): Int = getTotalSpace()

fun OrientationHelper.startPadding(): Int = getStartAfterPadding()
