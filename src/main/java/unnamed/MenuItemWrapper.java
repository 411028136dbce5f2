package unnamed;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.collection.SimpleArrayMap;
import androidx.core.internal.view.SupportMenuItem;

/**
 * The appcompat wrapper that shows a SupportMenuItem as a framework MenuItem. Click listeners go through
 * MenuClickListener, which hands the listener the wrapped item; wrappers are cached per SupportMenuItem.
 */
public class MenuItemWrapper extends MenuItemWrapperICS {
    public final Context context;
    public final SupportMenuItem item;
    public SimpleArrayMap<SupportMenuItem, MenuItem> wrappers;

    public MenuItemWrapper(Context context, SupportMenuItem item) {
        super(context, item);
        this.context = context;
        this.item = item;
    }

    @Override
    public MenuItem setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener listener) {
        this.item.setOnMenuItemClickListener(listener != null ? new MenuClickListener(this, listener) : null);
        return this;
    }

    public MenuItem wrap(MenuItem menuItem) {
        if (!(menuItem instanceof SupportMenuItem)) {
            return menuItem;
        }
        SupportMenuItem supportItem = (SupportMenuItem) menuItem;
        if (this.wrappers == null) {
            this.wrappers = new SimpleArrayMap<>();
        }
        MenuItem wrapped = this.wrappers.get(supportItem);
        if (wrapped == null) {
            wrapped = new MenuItemWrapper(this.context, supportItem);
            this.wrappers.put(supportItem, wrapped);
        }
        return wrapped;
    }
}
