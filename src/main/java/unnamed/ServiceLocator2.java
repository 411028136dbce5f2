/*
 * Defines dependency lookup by key through three abstract methods, and the default methods turn a
 * Class into a DependencyKey and unwrap providers.
 */
package unnamed;

import java.util.Set;

public interface ServiceLocator2 {
    default Set getSet(DependencyKey key) {
        return (Set) getSetProvider(key).get();
    }

    default DeferredDependency getLazy(Class cls) {
        return getLazyByKey(DependencyKey.of(cls));
    }

    /**
     * Returns null when no provider exists for the key, while getSet calls get on the set provider
     * without such a check.
     */
    default Object resolve(DependencyKey key) {
        DependencyProvider provider = getProviderByKey(key);
        if (provider == null) {
            return null;
        }
        return provider.get();
    }

    default Object getService(Class cls) {
        return resolve(DependencyKey.of(cls));
    }

    default DependencyProvider getProvider(Class cls) {
        return getProviderByKey(DependencyKey.of(cls));
    }

    DependencyProvider getProviderByKey(DependencyKey dependencyKey);

    DeferredDependency getLazyByKey(DependencyKey dependencyKey);

    DependencyProvider getSetProvider(DependencyKey dependencyKey);
}
