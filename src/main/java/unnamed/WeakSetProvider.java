/*
 * Each get creates a new ManagedInstance attached to the current delegate and records it in a set
 * backed by a WeakHashMap. Entries drop out once nothing else references them.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class WeakSetProvider implements Provider2 {

    // Internal holder for weak-referenced elements
    public final Set instances = Collections.newSetFromMap(new WeakHashMap());
    /**
     * Starts null, and get passes whatever value is set at call time.
     */
    public ServiceHolder2 delegate = null;

    @Override
    public final Object get() {
        ManagedInstance instance = new ManagedInstance();
        instance.parent = null;
        instance.attach((ServiceHolder2) this.delegate);
        this.instances.add(instance);
        return instance;
    }
}
