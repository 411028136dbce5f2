/*
 * Runnable for a SearchView that does one of two jobs chosen by kind: 0 refreshes the view's
 * focused state, and any other value clears its suggestions.
 */
package unnamed;

import androidx.cursoradapter.widget.CursorAdapter;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.ToolbarBridge;

public final class SearchViewRunnable implements Runnable {
    public final int kind;
    public final SearchView searchView;

    public SearchViewRunnable(SearchView searchView, int i) {
        this.kind = i;
        this.searchView = searchView;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SearchView searchView = this.searchView;
                ToolbarBridge.updateFocusedState(searchView);
                return;
            default:
                SearchView searchView2 = this.searchView;
                CursorAdapter cursorAdapter = ToolbarBridge.suggestionsAdapter(searchView2);
                // Only an adapter recognized as the suggestions adapter is cleared;
                // changeCursor(null) also closes the cursor it held.
                if (ToolbarBridge.isSuggestionsAdapter(cursorAdapter)) {
                    cursorAdapter.changeCursor(null);
                    return;
                }
                return;
        }
    }
}
