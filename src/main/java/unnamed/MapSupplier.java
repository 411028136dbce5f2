package unnamed;

import java.util.HashMap;

/** Makes the map that a bulk Gservices query fills; kind 4 sizes it for the rows it will hold. */
public final class MapSupplier {
    public final int kind;

    public MapSupplier(int kind) {
        this.kind = kind;
    }

    public HashMap<String, String> create(int size) {
        return new HashMap<>(size, 1.0f);
    }
}
