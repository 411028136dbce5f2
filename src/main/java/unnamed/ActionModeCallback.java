/*
 * Callback contract for an appcompat ActionMode, with hooks for creating it, preparing its menu,
 * handling a clicked item and destroying it.
 */
package unnamed;

import android.view.Menu;
import androidx.appcompat.view.ActionMode;
import android.view.MenuItem;
import androidx.appcompat.view.menu.MenuBuilder;

public interface ActionModeCallback {
    boolean onActionItemClicked2(ActionMode mode, MenuItem menuItem);

    boolean onCreateActionMode2(ActionMode mode, MenuBuilder menuWrapper);

    void onDestroyActionMode2(ActionMode mode);

    boolean onPrepareActionMode2(ActionMode mode, Menu menu);
}
