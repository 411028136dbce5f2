package unnamed;

import java.util.List;

/**
 * The app's store of synced record lists (enrollments, vehicles, discounts, per-vehicle service and
 * recall records), each written through the parser that reads it back.
 */
public interface LocalStorage {
    boolean store(List items, JsonListParser parser);

    Object storeItems(String key, List items, JsonListParser parser);

    /** The list that store(items, parser) wrote for the parser's class, read back through it; null when none is stored. */
    List load(JsonListParser parser);

    /** The list that storeItems(key, items, parser) wrote under key, read back through the parser; null when none. */
    List loadItems(String key, JsonListParser parser);
}
