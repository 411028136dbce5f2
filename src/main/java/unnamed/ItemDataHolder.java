package unnamed;

import androidx.appcompat.view.menu.MenuItemImpl;

/**
 * Implementers hold one MenuItemImpl that callers can read and replace.
 */
public interface ItemDataHolder {
    void setItemData(MenuItemImpl itemData);

    MenuItemImpl getItemData();
}
