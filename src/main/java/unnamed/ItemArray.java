package unnamed;

public final class ItemArray implements FontResult {
    public final FontEntry[] items;

    public ItemArray(FontEntry[] fontEntryArr) {
        // Keeps the caller's array itself, so later changes to it show through here.
        this.items = fontEntryArr;
    }
}
