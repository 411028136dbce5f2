package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The shared empty list (Kotlin's emptyList()), handed back where a split leaves no parts.
 */
public final class EmptyListObject {
    public static final List instance = Collections.emptyList();

    private EmptyListObject() {
    }
}
