package unnamed;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;

/**
 * The app's LocalStorage (ServiceLocator.getStorage): each synced list is kept in the app's plain
 * storage as the reply body it came in ({"data": [...]}), under a key of its record class, so the
 * same parser that read the reply reads it back. A list stored under a key of its own (a vehicle's
 * service or recall records, both under the vehicle id) is kept under that key of its record class.
 */
public final class SyncListStore implements LocalStorage {
    private final StorageManager prefs;
    private final Gson gson = new Gson();

    public SyncListStore(StorageManager prefs) {
        this.prefs = prefs;
    }

    private static String keyOf(JsonListParser parser) {
        return "sync_list_" + ((Class) parser.receiver).getName();
    }

    public boolean store(List items, JsonListParser parser) {
        put(keyOf(parser), items);
        return true;
    }

    public Object storeItems(String key, List items, JsonListParser parser) {
        put(keyOf(parser) + "/" + key, items);
        return Boolean.TRUE;
    }

    private void put(String key, List items) {
        prefs.putString(key, gson.toJson(Collections.singletonMap("data", items)), true);
    }

    public List load(JsonListParser parser) {
        return read(keyOf(parser), parser);
    }

    public List loadItems(String key, JsonListParser parser) {
        return read(keyOf(parser) + "/" + key, parser);
    }

    private List read(String key, JsonListParser parser) {
        String body = prefs.getString(key);
        return body == null ? null : parser.parseList(body);
    }
}
