package unnamed;

/**
 * Implementers hold one ItemData that callers can read and replace.
 */
public interface ItemDataHolder {
    void setItemData(ItemData itemData);

    ItemData getItemData();
}
