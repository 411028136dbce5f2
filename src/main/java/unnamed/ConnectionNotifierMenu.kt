package unnamed

import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.view.menu.ShowableListMenu
import androidx.appcompat.widget.ActionMenuPresenter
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

/** The menu view's presenter (private mPresenter). */
val ActionMenuView.k0: ActionMenuPresenter?
    get() = LibraryFields.get(this, "mPresenter") as ActionMenuPresenter?

/** Hides the overflow menu. */
fun ActionMenuPresenter.dismissMenu() = hideOverflowMenu()

/** The open action-button submenu, null when none is open. */
val ActionMenuPresenter.overflow: MenuPopupHelper?
    get() = ToolbarBridge.actionButtonPopup(this)

/** The submenu's popup. */
val MenuPopupHelper.popupDialog: ShowableListMenu
    get() = popup
