/*
 * Lists the non-action items of the presenter's menu for a list view, hiding the item that is
 * currently expanded. refreshExcludedIndex finds that item's position, getCount and getItem shift
 * around it, and getView binds each position to an item view. The position is cached and
 * recomputed only in the constructor and in notifyDataSetChanged, so any menu change must be
 * followed by a notify.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuPresenter;
import androidx.appcompat.view.menu.MenuBridge;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuView;

import com.targatelematics.targadrive.R;

import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter {
    public final ListMenuPresenter owner;
    /**
     * -1 means nothing is hidden; otherwise this is the position of the expanded item in the
     * non-action list.
     */
    public int excludedIndex = -1;

    public MenuItemAdapter(ListMenuPresenter presenter) {
        this.owner = presenter;
        refreshExcludedIndex();
    }

    public final void refreshExcludedIndex() {
        MenuBuilder menuWrapper = MenuBridge.menu(this.owner);
        MenuItemImpl expandedItem = menuWrapper.getExpandedItem();
        if (expandedItem != null) {
            // flagActionItems runs first so the non-action list reflects the current split between
            // action and non-action items.
            menuWrapper.flagActionItems();
            ArrayList arrayList = menuWrapper.getNonActionItems();
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                if (((MenuItemImpl) arrayList.get(i)) == expandedItem) {
                    this.excludedIndex = i;
                    return;
                }
            }
        }
        // Reached when nothing is expanded or when the expanded item is not among the non-action
        // items.
        this.excludedIndex = -1;
    }

    @Override // android.widget.Adapter
    public final MenuItemImpl getItem(int i) {
        ListMenuPresenter presenter = this.owner;
        MenuBuilder menuWrapper = MenuBridge.menu(presenter);
        menuWrapper.flagActionItems();
        ArrayList arrayList = menuWrapper.getNonActionItems();
        presenter.getClass();
        // Example: non-action items A, B and C with B expanded give excludedIndex 1, so position 0
        // maps to A and position 1 maps to C.
        int excluded = this.excludedIndex;
        // Skip over the excluded entry.
        if (excluded >= 0 && i >= excluded) {
            i++;
        }
        return (MenuItemImpl) arrayList.get(i);
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        ListMenuPresenter presenter = this.owner;
        MenuBuilder menuWrapper = MenuBridge.menu(presenter);
        menuWrapper.flagActionItems();
        int size = menuWrapper.getNonActionItems().size();
        presenter.getClass();
        int i = this.excludedIndex;
        if (i < 0) {
            return size;
        }
        // One fewer row, because the expanded item is hidden.
        return size - 1;
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        return i;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // A view is inflated only when none is given for recycling; a recycled view is bound
            // again below.
            view = MenuBridge.inflater(this.owner).inflate(R.layout.abc_list_menu_item_layout, viewGroup, false);
        }
        MenuView.ItemView itemDataHolder = (MenuView.ItemView) view;
        itemDataHolder.initialize(getItem(i), 0);
        return view;
    }

    @Override // android.widget.BaseAdapter
    public final void notifyDataSetChanged() {
        // The hidden position is recomputed before observers reload, so the counts and items they
        // read agree.
        refreshExcludedIndex();
        super.notifyDataSetChanged();
    }
}
