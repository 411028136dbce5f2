package unnamed;

import android.view.Menu;
import android.view.MenuItem;

public interface ActionModeCallback {
    boolean onActionItemClicked2(ActionModeHandle mode, MenuItem menuItem);

    boolean onCreateActionMode2(ActionModeHandle mode, MenuWrapper menuWrapper);

    void onDestroyActionMode2(ActionModeHandle mode);

    boolean onPrepareActionMode2(ActionModeHandle mode, Menu menu);
}
