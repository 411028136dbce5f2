package unnamed

import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.view.menu.ShowableListMenu
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.ToolbarBridge

// ConnectionNotifier's menu-close callback is appcompat ToolbarActionBar's: it dismisses the toolbar's popup menus
// (Toolbar.dismissPopupMenus -> ActionMenuView -> ActionMenuPresenter.dismissPopupMenus) through these names.

/** The bar's toolbar wrapper. */
val ToolbarActionBar.e: MenuHolder
    get() = toolbarWrapper

/** The wrapped toolbar. */
val MenuHolder.decorView: Toolbar
    get() = toolbar

/** The toolbar's menu view, null before its menu is built. */
val Toolbar.menuView: ActionMenuView?
    get() = ToolbarBridge.menuView(this)

/** The menu view's presenter (private mPresenter; appcompat's ActionMenuPresenter is package-private, so it is held here). */
val ActionMenuView.k0: MenuViewPresenter?
    get() = LibraryFields.get(this, "mPresenter")?.let { MenuViewPresenter(it) }

class MenuViewPresenter(private val presenter: Any) {
    /** Hides the overflow menu. */
    fun dismissMenu() = ToolbarBridge.hideOverflowMenu(presenter)

    /** The open action-button submenu, null when none is open. */
    val overflow: MenuPopupHelper?
        get() = ToolbarBridge.actionButtonPopup(presenter)
}

/** The submenu's popup. */
val MenuPopupHelper.popupDialog: ShowableListMenu
    get() = popup
