/*
 * Holds one process-wide mutable set of seen keys, shared by every class that reads the field.
 */
package unnamed;

import java.util.HashSet;

public final class LoggedKeys {
    public static final HashSet seenKeys = new HashSet();
}
