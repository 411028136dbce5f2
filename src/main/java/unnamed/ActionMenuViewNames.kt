package unnamed

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.ToolbarBridge
import android.view.MenuItem

/** The ActionMenuView's item-click listener, as TypedHolder's copy of its menu-builder callback names it. */
val ActionMenuView.handler: ActionMenuView.OnMenuItemClickListener?
    get() = ToolbarBridge.menuItemClickListener(this)

fun ActionMenuView.OnMenuItemClickListener.handleMenuItem(item: MenuItem): Boolean = onMenuItemClick(item)
