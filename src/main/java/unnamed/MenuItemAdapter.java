package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.targatelematics.targadrive.R;

import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter {
    public final MenuListPresenter owner;
    public int excludedIndex = -1;

    public MenuItemAdapter(MenuListPresenter presenter) {
        this.owner = presenter;
        refreshExcludedIndex();
    }

    public final void refreshExcludedIndex() {
        MenuWrapper menuWrapper = this.owner.menu;
        MenuEntry expandedItem = menuWrapper.expandedItem;
        if (expandedItem != null) {
            menuWrapper.flagActionItems();
            ArrayList arrayList = menuWrapper.nonActionItems;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                if (((MenuEntry) arrayList.get(i)) == expandedItem) {
                    this.excludedIndex = i;
                    return;
                }
            }
        }
        this.excludedIndex = -1;
    }

    @Override // android.widget.Adapter
    public final MenuEntry getItem(int i) {
        MenuListPresenter presenter = this.owner;
        MenuWrapper menuWrapper = presenter.menu;
        menuWrapper.flagActionItems();
        ArrayList arrayList = menuWrapper.nonActionItems;
        presenter.getClass();
        int excluded = this.excludedIndex;
        // Skip over the excluded entry.
        if (excluded >= 0 && i >= excluded) {
            i++;
        }
        return (MenuEntry) arrayList.get(i);
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        MenuListPresenter presenter = this.owner;
        MenuWrapper menuWrapper = presenter.menu;
        menuWrapper.flagActionItems();
        int size = menuWrapper.nonActionItems.size();
        presenter.getClass();
        int i = this.excludedIndex;
        if (i < 0) {
            return size;
        }
        return size - 1;
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        return i;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = this.owner.inflater.inflate(R.layout.abc_list_menu_item_layout, viewGroup, false);
        }
        ItemDataHolder itemDataHolder = (ItemDataHolder) view;
        itemDataHolder.setItemData(getItem(i));
        return view;
    }

    @Override // android.widget.BaseAdapter
    public final void notifyDataSetChanged() {
        refreshExcludedIndex();
        super.notifyDataSetChanged();
    }
}
