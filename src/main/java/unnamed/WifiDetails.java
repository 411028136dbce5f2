package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.BaseGmsClient;

/**
 * Plays the role its constructor picks. The no-argument form is a plain holder: the Wi-Fi info of
 * a connectivity event, or a flag value. Built with a
 * ToolbarActionBar it is that bar's action-menu presenter callback; built with a connection-failed
 * listener it hands the gms client's connection failures on to that listener.
 */
public final class WifiDetails implements MenuPresenter.Callback, BaseGmsClient.BaseOnConnectionFailedListener {
    /** AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, the panel the toolbar's menu is reported as. */
    public static final int FEATURE_SUPPORT_ACTION_BAR = 108;

    public final int kind;
    public final Object target;
    public Object wifiInfo;
    public Object value;
    public boolean closingActionMenu;

    public WifiDetails() {
        this.kind = 0;
        this.target = null;
    }

    public WifiDetails(ToolbarActionBar actionBar) {
        this.kind = 1;
        this.target = actionBar;
    }

    public WifiDetails(Object connectionFailedListener) {
        this.kind = 2;
        this.target = connectionFailedListener;
    }

    /**
     * Sub-menus are reported to the window as opened on the action-bar panel; the presenter always
     * goes on to show them.
     */
    @Override
    public boolean onOpenSubMenu(MenuBuilder subMenu) {
        ((ToolbarActionBar) target).windowCallback.onMenuOpened(FEATURE_SUPPORT_ACTION_BAR, subMenu);
        return true;
    }

    /**
     * Closing dismisses the toolbar's popups, which closes the menu again: the flag keeps that
     * second call from reporting the panel closed twice.
     */
    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        if (closingActionMenu) {
            return;
        }
        closingActionMenu = true;
        ToolbarActionBar actionBar = (ToolbarActionBar) target;
        actionBar.toolbarWrapper.toolbar.dismissPopupMenus();
        actionBar.windowCallback.onPanelClosed(FEATURE_SUPPORT_ACTION_BAR, menu);
        closingActionMenu = false;
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        ((GoogleApiClient.OnConnectionFailedListener) target).onConnectionFailed(result);
    }
}
