package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds extras as key/value entries; ExtrasMap copies them from another holder.
 */
public abstract class ExtrasBase {
    public final Map<Object, Object> entries = new LinkedHashMap<>();
}
