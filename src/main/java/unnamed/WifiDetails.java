package unnamed;

import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.BaseGmsClient;

/**
 * Plays the role its constructor picks. The no-argument form is a plain holder: the Wi-Fi info of
 * a connectivity event, or a flag value. Built with a
 * ToolbarActionBar it is that bar's menu-builder callback; built with a connection-failed
 * listener it hands the gms client's connection failures on to that listener.
 */
public final class WifiDetails implements MenuBuilder.Callback, BaseGmsClient.BaseOnConnectionFailedListener {
    /** AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, the panel the toolbar's menu is reported as. */
    public static final int FEATURE_SUPPORT_ACTION_BAR = 108;

    public final int kind;
    public final Object target;
    public Object wifiInfo;
    public Object value;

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

    /** Item selection is left to the menu's own handling. */
    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return false;
    }

    /**
     * A menu mode change closes the action-bar panel while the overflow menu shows; otherwise the
     * window prepares the options panel and, if it agrees, reports the panel opened.
     */
    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        ToolbarActionBar actionBar = (ToolbarActionBar) target;
        if (actionBar.toolbarWrapper.toolbar.isOverflowMenuShowing()) {
            actionBar.windowCallback.onPanelClosed(FEATURE_SUPPORT_ACTION_BAR, menu);
        } else if (actionBar.windowCallback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
            actionBar.windowCallback.onMenuOpened(FEATURE_SUPPORT_ACTION_BAR, menu);
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        ((GoogleApiClient.OnConnectionFailedListener) target).onConnectionFailed(result);
    }
}
