/*
 * Resolves a set of providers into a set of their results on the first get, using double-checked
 * locking on this object, then serves read-only views of that stored set on every call.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazySetSupplier implements DependencyProvider {
    public volatile Set instances;
    public volatile Set suppliers;

    // Resolves every supplier once, on first access.
    @Override
    public final Object get() {
        if (this.instances == null) {
            synchronized (this) {
                if (this.instances == null) {
                    Set resolved = Collections.newSetFromMap(new ConcurrentHashMap<>());
                    synchronized (this) {
                        for (Provider2 provider : (Set<Provider2>) this.suppliers) {
                            resolved.add(provider.get());
                        }
                        this.instances = resolved;
                        // suppliers is dropped once resolved, so the null check on instances is
                        // what keeps later calls from iterating it again.
                        this.suppliers = null;
                    }
                }
            }
        }
        return Collections.unmodifiableSet(this.instances);
    }
}
