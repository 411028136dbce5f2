/*
 * Creates a set backed by a WeakHashMap once, when the class is initialized.
 */
package unnamed;

import java.util.Collections;
import java.util.WeakHashMap;

public final class WeakSetInitializer {
    static {
        Collections.newSetFromMap(new WeakHashMap<>());
    }
}
