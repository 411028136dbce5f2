/*
 * Callback that receives an ArrayList when a list is ready.
 */
package unnamed;

import java.util.ArrayList;

public interface ListCallback {
    void onListReady(ArrayList arrayList);
}
