package androidx.appcompat.view.menu;

import android.view.LayoutInflater;

/**
 * The project's hand-on to ListMenuPresenter members that appcompat keeps package-private, for the project's copy of
 * the presenter's list adapter (MenuItemAdapter).
 */
public final class MenuBridge {

    public static MenuBuilder menu(ListMenuPresenter presenter) {
        return presenter.mMenu;
    }

    public static LayoutInflater inflater(ListMenuPresenter presenter) {
        return presenter.mInflater;
    }

    private MenuBridge() {
    }
}
