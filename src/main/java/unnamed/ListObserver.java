package unnamed;

/** Observes a list answer for CacheHolder type 8, which hands each new list to this adapter. */
public final class ListObserver {
    public final ItemListAdapter adapter;

    public ListObserver(ItemListAdapter adapter) {
        this.adapter = adapter;
    }
}
