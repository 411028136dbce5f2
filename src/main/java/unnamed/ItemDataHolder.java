package unnamed;

/**
 * Implementers hold one MenuEntry that callers can read and replace.
 */
public interface ItemDataHolder {
    void setItemData(MenuEntry itemData);

    MenuEntry getItemData();
}
