/*
 * HashSet copied from a given collection, so duplicates collapse.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;

public final class TagSet extends HashSet {
    public static final int DEFAULT_VALUE = 0;

    public TagSet(Collection c) {
        super(c);
    }
}
