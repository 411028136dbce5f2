package unnamed

import android.widget.ListView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.ToolbarBridge

/** The drop-down list shows (false) or hides its selection. */
fun ListView.setListSelectionHidden(hidden: Boolean) = ToolbarBridge.setListSelectionHidden(this, hidden)

/** SearchView's handling of the suggestion at this position. */
fun SearchView.selectSuggestion(position: Int) {
    ToolbarBridge.onItemSelected(this, position)
}
