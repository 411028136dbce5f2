/*
 * Holds shallow copies of the two HashMaps carried by a TaggedHolder, so later changes to those
 * source maps do not reach these.
 */
package unnamed;

import java.util.HashMap;

public final class ComponentMaps {
    public final HashMap serviceProviders;
    public final HashMap serviceFactories;

    public ComponentMaps(TaggedHolder init) {
        this.serviceProviders = new HashMap<>((HashMap) init.first);
        this.serviceFactories = new HashMap<>((HashMap) init.second);
    }
}
