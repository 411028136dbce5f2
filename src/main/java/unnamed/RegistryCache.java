package unnamed;

public final class RegistryCache {
    public final EntryCache cache = new EntryCache(20);
    public static final RegistryCache INSTANCE = new RegistryCache();

    public final CompositionEntry getCachedEntry(String str) {
        // A null name returns null before the cache is queried.
        if (str == null) {
            return null;
        }
        return (CompositionEntry) this.cache.get(str);
    }
}
