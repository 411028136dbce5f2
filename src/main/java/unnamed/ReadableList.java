/*
 * A List that also exposes its items as a list, its head item and a way to clear its items.
 */
package unnamed;

import java.util.List;

public interface ReadableList extends List {
    List getItems();

    void clearItems();

    Object getHead();
}
