/*
 * Spreads lookups over an ordered array of registries: the first registry that reports a class
 * answers for it, and the lookup fails if none does.
 */
package unnamed;

public final class CompositeComponentRegistry implements ComponentRegistry {
    public ComponentRegistry[] factories;

    @Override
    public final MessageInfo getComponent(Class clazz) {
        // Scans in array order and delegates to the first match, so earlier registries shadow
        // later ones for the same class; when none matches, it throws
        // UnsupportedOperationException naming the class.
        int index = 0;
        int count = this.factories.length;
        while (true) {
            if (index < count) {
                ComponentRegistry componentRegistry = this.factories[index];
                if (componentRegistry.hasComponent(clazz)) {
                    break;
                }

                ++index;
            } else {
                throw new UnsupportedOperationException("No factory is available for message type: ".concat(clazz.getName()));
            }
        }

        return this.factories[index].getComponent(clazz);
    }

    @Override
    public final boolean hasComponent(Class messageType) {
        // An empty factories array reports false for every class.
        for (ComponentRegistry componentRegistry : this.factories) {
            if (componentRegistry.hasComponent(messageType)) {
                return true;
            }
        }

        return false;
    }
}
