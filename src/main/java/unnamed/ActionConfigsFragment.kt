package unnamed

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu

/**
 * The login screen's API menu (PROD / DEV / TEST): a picked item goes to ActionDispatcher's menu role of the same
 * kind (9: store the server type, show it and reconnect).
 */
class ActionConfigsFragment(kind: Int, target: Any?) : PopupMenu.OnMenuItemClickListener {
    private val dispatcher = ActionDispatcher(kind, target)

    override fun onMenuItemClick(item: MenuItem): Boolean {
        dispatcher.onMenuItemSelected(item)
        return true
    }
}
