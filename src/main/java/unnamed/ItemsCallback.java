/*
 * Callback that applies two lists of changes and supplies a title.
 */
package unnamed;

import java.util.List;

public interface ItemsCallback {
    void applyChanges(List list, List list2);

    String getTitle();
}
