package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.MenuHostHelper;

/**
 * The project's hand-on to Toolbar members that appcompat keeps package-private, for the project's copy of the
 * toolbar's menu-builder callback (ComponentListener's onMenuItemSelected / onMenuModeChange), and to the
 * ActionMenuView's item-click listener for the copy of its menu-builder callback (TypedHolder's onMenuItemSelected).
 */
public final class ToolbarBridge {

    public static MenuBuilder.Callback menuBuilderCallback(Toolbar toolbar) {
        return toolbar.mMenuBuilderCallback;
    }

    public static MenuHostHelper menuHostHelper(Toolbar toolbar) {
        return toolbar.mMenuHostHelper;
    }

    public static ActionMenuView.OnMenuItemClickListener menuItemClickListener(ActionMenuView menuView) {
        return menuView.mOnMenuItemClickListener;
    }
}
