package unnamed

import android.widget.ListView
import androidx.appcompat.widget.ListPopupWindow
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.ToolbarBridge

/** The list popup whose item selection SelectionListener kind 2 follows. */
typealias P20 = ListPopupWindow

/** The popup's drop-down list. */
val ListPopupWindow.D: ListView?
    get() = listView

/** The drop-down list shows (false) or hides its selection. */
fun ListView.setListSelectionHidden(hidden: Boolean) = ToolbarBridge.setListSelectionHidden(this, hidden)

/** SearchView's handling of the suggestion at this position. */
fun SearchView.q(position: Int) {
    ToolbarBridge.onItemSelected(this, position)
}
