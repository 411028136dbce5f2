package unnamed;

import java.util.LinkedHashMap;

/**
 * The models of one owner, each a CloseableHolder under its key.
 */
public final class ModelStore {
    public final LinkedHashMap models = new LinkedHashMap();
}
