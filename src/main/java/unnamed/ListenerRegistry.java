/*
 * Keeps its own copy of the builder's handler map as listeners, so later changes to the builder's
 * map do not reach it.
 */
package unnamed;

import java.util.HashMap;

public final class ListenerRegistry {

    public final HashMap listeners;

    public ListenerRegistry(RegistryBuilder builder) {
        new HashMap((HashMap) builder.parent);
        listeners = new HashMap((HashMap) builder.handler);
        new HashMap((HashMap) builder.values);
        new HashMap((HashMap) builder.constants);
    }
}
