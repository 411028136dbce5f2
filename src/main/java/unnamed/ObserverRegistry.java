/*
 * Groups reflective observer callbacks by lifecycle event and invokes them. The constructor turns
 * a map from MethodKey to Lifecycle.Event into a list of keys per event. invokeListeners calls
 * each key's Method on an observer and picks the argument list from the key's overloadIndex.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ObserverRegistry {
    /**
     * Keyed by Lifecycle.Event; each value is a list of MethodKey in the input map's iteration
     * order.
     */
    public final HashMap listenersByMethod;
    public final Map methodByListener;

    public ObserverRegistry(HashMap hashMap) {
        this.methodByListener = hashMap;
        this.listenersByMethod = new HashMap();
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            Lifecycle.Event lifecycleEvent = (Lifecycle.Event) entry.getValue();
            List list = (List) this.listenersByMethod.get(lifecycleEvent);
            if (list == null) {
                list = new ArrayList();
                this.listenersByMethod.put(lifecycleEvent, list);
            }
            list.add((MethodKey) entry.getKey());
        }
    }

    public static void invokeListeners(List list, EventSourceProvider eventSourceProvider, Lifecycle.Event lifecycleEvent, Object obj) {
        if (list != null) {
            // Walks the list from last to first, so keys added later for an event run earlier.
            for (int size = list.size() - 1; size >= 0; size--) {
                MethodKey methodKey = (MethodKey) list.get(size);
                try {
                    int i2 = methodKey.overloadIndex;
                    Method method = methodKey.method;
                    if (i2 != 0) {
                        if (i2 != 1) {
                            if (i2 != 2) {
                                // Keys whose overloadIndex is not 0, 1 or 2 are skipped without
                                // error.
                                continue;
                            } else {
                                method.invoke(obj, eventSourceProvider, lifecycleEvent);
                            }
                        } else {
                            method.invoke(obj, eventSourceProvider);
                        }
                    } else {
                        // A null varargs array invokes the method with no arguments.
                        method.invoke(obj, null);
                    }
                } catch (InvocationTargetException e) {
                    // Carries the observer's own exception as the cause; keys not yet reached in
                    // the list are not called.
                    throw new RuntimeException("Failed to call observer method", e.getCause());
                } catch (IllegalAccessException e2) {
                    throw new RuntimeException(e2);
                }
            }
        }
    }
}
