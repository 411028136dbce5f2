/*
 * Action bar implementation backed by a Toolbar, routing title, display options, menu and key
 * shortcuts through a MenuHolder wrapper. The constructor null-checks the window callback, stores
 * it in the wrapper, installs the menu-item click listener and applies the initial title.
 * ensureMenu attaches the menu callbacks the first time the menu is needed. Menu refreshes are
 * scheduled by posting menuUpdater onto the toolbar's next animation frame, and stopMenuUpdate
 * cancels one that is still pending.
 */
package unnamed;

import android.content.Context;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class ToolbarActionBar extends ActionBar2 {

    /**
     * Runnable posted by menuVisible and removed by stopMenuUpdate.
     */
    public final TaskRunnable3 menuUpdater;

    public final Encryptor panelCallback;
    public final ArrayList menuVisibilityListeners;

    public final Window.Callback windowCallback;
    public final MenuHolder toolbarWrapper;

    public boolean mMenuCallbackSet;
    /**
     * Set once ensureMenu has attached the menu callbacks, so they are installed only once.
     */
    public boolean menuPrepared;
    /**
     * Last visibility seen by onMenuVisibilityChanged; a repeat of the same value is ignored.
     */
    public boolean mToolbarMenuShowing;

    @Override
    public final boolean showOverflowMenu() {
        return this.toolbarWrapper.toolbar.showOverflowMenu();
    }

    @Override
    public final void setBackgroundVisible(boolean visible) {
    }

    @Override
    public final void setDisplayHomeAsUpEnabled(boolean enabled) {
        MenuHolder toolbarWrapper = this.toolbarWrapper;
        // Clears bit 4 and sets it again only when enabled, leaving the other bits alone. With
        // options 10, enabled=true gives 14 and false keeps 10.
        toolbarWrapper.setDisplayOptions(toolbarWrapper.displayOptions & ~4 | (enabled ? 4 : 0));
    }

    @Override
    public final void setDisplayShowHomeEnabled() {
        MenuHolder wrapper = this.toolbarWrapper;
        // Always turns bit 2 on and keeps the other bits; 8 becomes 10.
        wrapper.setDisplayOptions(wrapper.displayOptions & ~2 | 2);
    }

    @Override
    public final void setHomeButtonEnabled(boolean enabled) {
    }

    @Override
    public final void setWindowTitle(CharSequence title) {
        MenuHolder wrapper = this.toolbarWrapper;
        // The title is stored only when the wrapper has none set, and it reaches the toolbar only
        // when display option bit 8 is on.
        if (!wrapper.titleSet) {
            wrapper.title = title;
            if ((wrapper.displayOptions & 8) != 0) {
                Toolbar toolbar = wrapper.toolbar;
                toolbar.setTitle(title);
                if (wrapper.titleSet) {
                    AccessibilityUtils.setPaneTitle(toolbar.getRootView(), title);
                }
            }
        }

    }

    /**
     * Returns the toolbar's menu and attaches the two menu callbacks on the first call only.
     */
    public final Menu ensureMenu() {
        boolean menuPrepared = this.menuPrepared;
        MenuHolder toolbarWrapper = this.toolbarWrapper;
        if (!menuPrepared) {
            ConnectionNotifier menuCallback = new ConnectionNotifier(this);
            WifiDetails actionMenuPresenterCallback = new WifiDetails(this);
            Toolbar toolbar = toolbarWrapper.toolbar;
            toolbar.setMenuCallbacks(menuCallback, actionMenuPresenterCallback);

            this.menuPrepared = true;
        }

        return toolbarWrapper.toolbar.getMenu();
    }

    @Override
    public final boolean isOverflowMenuShowing() {
        return this.toolbarWrapper.toolbar.isOverflowMenuShowing();
    }

    @Override
    public final boolean hideOverflowMenu() {
        Toolbar toolbar = this.toolbarWrapper.toolbar;
        // Only collapses an expanded action view and returns true; returns false when there is
        // none.
        if (toolbar.hasExpandedActionView()) {
            toolbar.collapseActionView();
            return true;
        }
        return false;
    }

    @Override
    public final void onMenuVisibilityChanged(boolean isVisible) {
        if (isVisible == this.mToolbarMenuShowing) {
            return;
        }

        this.mToolbarMenuShowing = isVisible;
        ArrayList menuVisibilityListeners = this.menuVisibilityListeners;
        if (menuVisibilityListeners.size() > 0) {
            HashUtils.checkElement(menuVisibilityListeners.get(0));
            throw null;
        }
    }

    @Override
    public final int getDisplayOptions() {
        return this.toolbarWrapper.displayOptions;
    }

    @Override
    public final Context getThemedContext() {
        return this.toolbarWrapper.toolbar.getContext();
    }

    @Override
    public final boolean menuVisible() {
        MenuHolder toolbarWrapper = this.toolbarWrapper;
        View toolbar = toolbarWrapper.toolbar;
        TaskRunnable3 menuUpdater = this.menuUpdater;
        // Removing the pending update before posting leaves at most one update queued, however
        // often this is called.
        toolbar.removeCallbacks(menuUpdater);
        View bar = toolbarWrapper.toolbar;
        WeakHashMap viewMap = AccessibilityUtils.weakViewMap;
        bar.postOnAnimation(menuUpdater);
        return true;
    }

    @Override
    public final void onDestroy() {}

    @Override
    public final void stopMenuUpdate() {
        this.toolbarWrapper.toolbar.removeCallbacks(this.menuUpdater);
    }


    @Override
    public final boolean onKeyShortcut(int keyCode, KeyEvent event) {
        Menu menu = this.ensureMenu();
        if (menu != null) {
            // Uses the keyboard of the event's device, or device -1 when there is no event. Qwerty
            // mode is on unless the keyboard type is 1.
            KeyCharacterMap kcm = KeyCharacterMap.load(event != null ? event.getDeviceId() : -1);
            menu.setQwertyMode(kcm.getKeyboardType() != 1);
            return menu.performShortcut(keyCode, event, 0);
        }
        return false;
    }

    @Override
    public final boolean onMenuKeyUp(KeyEvent event) {
        // Shows the overflow only for action 1, but reports the event as handled in every case.
        if (event.getAction() == 1) {
            showOverflowMenu();
        }

        return true;
    }

    public ToolbarActionBar(Toolbar toolbar, CharSequence title, Window.Callback windowCallback) {
        super();
        this.menuVisibilityListeners = new ArrayList();
        this.menuUpdater = new TaskRunnable3(0, this);

        PlayCoreAdapter listener = new PlayCoreAdapter(this);
        this.toolbarWrapper = new MenuHolder(toolbar, false);
        // getClass() serves as a null check, so a null callback throws before anything is stored.
        windowCallback.getClass();
        this.windowCallback = windowCallback;
        this.toolbarWrapper.windowCallback = windowCallback;
        toolbar.setOnMenuItemClickListener(listener);

        // Applies the initial title with the same rules as setWindowTitle.
        if (!this.toolbarWrapper.titleSet) {
            this.toolbarWrapper.title = title;
            if ((this.toolbarWrapper.displayOptions & 8) != 0) {
                Toolbar wrappedToolbar = this.toolbarWrapper.toolbar;
                wrappedToolbar.setTitle(title);
                if (this.toolbarWrapper.titleSet) {
                    AccessibilityUtils.setPaneTitle(wrappedToolbar.getRootView(), title);
                }
            }
        }

        this.panelCallback = new Encryptor(5, this);
    }
}
