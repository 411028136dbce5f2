/*
 * Keeps a volatile instance field, null until assigned, beside a shared empty holder created once
 * when the class loads.
 */
package unnamed;

import java.util.Collections;

public final class SharedInstanceHolder {
    public static volatile SharedInstanceHolder instance;
    public static final SharedInstanceHolder empty;

    static {
        SharedInstanceHolder holder = new SharedInstanceHolder();
        Collections.emptyMap();
        empty = holder;
    }
}
