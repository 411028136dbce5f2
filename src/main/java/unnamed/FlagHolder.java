/*
 * Holds one process-wide AtomicBoolean, false when the class loads, that callers can test and flip
 * atomically, for example with compareAndSet(false, true) so that exactly one caller succeeds.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class FlagHolder {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
}
