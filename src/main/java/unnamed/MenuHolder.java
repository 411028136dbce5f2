package unnamed;

import android.graphics.drawable.Drawable;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/**
 * The toolbar behind ToolbarActionBar (appcompat's ToolbarWidgetWrapper): it keeps the bar's
 * display options (ActionBar's DISPLAY_* bits), title and window callback, and hands a click on the
 * navigation button to the window callback as the home item once the panel menu is open.
 */
public final class MenuHolder {
    public final Toolbar toolbar;
    public int displayOptions;
    public CharSequence title;
    public boolean titleSet;
    public Window.Callback windowCallback;
    public boolean isPanelOpen;
    public Drawable defaultNavigationIcon;

    /**
     * Title, home and logo are shown from the start (8 | 2 | 1), home-as-up (4) too when the
     * toolbar already has a navigation icon. ToolbarActionBar passes style false: no action bar
     * style attributes are read.
     */
    public MenuHolder(Toolbar toolbar, boolean style) {
        this.toolbar = toolbar;
        this.title = toolbar.getTitle();
        this.titleSet = this.title != null;
        int options = 11;
        if (toolbar.getNavigationIcon() != null) {
            options |= 4;
            this.defaultNavigationIcon = toolbar.getNavigationIcon();
        }
        this.displayOptions = options;
        toolbar.setNavigationOnClickListener(new MultiClickListener(this));
    }

    /**
     * Applies only the bits that changed: home-as-up shows or hides the navigation icon, show-title
     * shows the kept title or clears it.
     */
    public void setDisplayOptions(int newOptions) {
        int changed = this.displayOptions ^ newOptions;
        this.displayOptions = newOptions;
        if ((changed & 4) != 0) {
            this.toolbar.setNavigationIcon((newOptions & 4) != 0 ? this.defaultNavigationIcon : null);
        }
        if ((changed & 8) != 0) {
            this.toolbar.setTitle((newOptions & 8) != 0 ? this.title : null);
        }
    }

    /** The toolbar, as the navigation click listener reads it. */
    public Toolbar getView() {
        return this.toolbar;
    }

    /** The title, which names the home item the navigation click hands on. */
    public CharSequence getMenu() {
        return this.title;
    }

    /** The window callback the home item goes to. */
    public Window.Callback getCallback() {
        return this.windowCallback;
    }
}
