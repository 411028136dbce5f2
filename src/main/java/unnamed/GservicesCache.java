package unnamed;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The process-wide Gservices value cache: string values by name, the typed caches kept beside
 * them, the prefixes whose values are loaded in bulk, and a version object replaced on every reset
 * so that a value read before an invalidation is not stored after it.
 */
public final class GservicesCache {
    /** Set by the content observer when the Gservices provider reports a change. */
    public final AtomicBoolean invalidated = new AtomicBoolean();
    public HashMap<String, String> values;
    public Object version = new Object();
    public final HashMap<String, Boolean> booleanCache = new HashMap<>(16, 1.0f);
    public final HashMap<String, Integer> intCache = new HashMap<>(16, 1.0f);
    public final HashMap<String, Long> longCache = new HashMap<>(16, 1.0f);
    public final HashMap<String, Float> floatCache = new HashMap<>(16, 1.0f);
    public String[] preloadPrefixes = new String[0];
    public boolean prefixesLoaded;
}
