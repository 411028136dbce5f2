/*
 * Passes a view's focus changes on to the query-text focus listener stored in the given
 * SearchView, reporting the SearchView itself as the source. Nothing happens when no listener is
 * set.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.SearchView;

public final class SearchViewFocusListener implements View.OnFocusChangeListener {
    public final SearchView searchView;

    public SearchViewFocusListener(SearchView searchView) {
        super();
        this.searchView = searchView;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        SearchView searchView = this.searchView;
        // The listener is fetched on every event, so one set after construction is still reached.
        View.OnFocusChangeListener listener = androidx.appcompat.widget.ToolbarBridge.queryTextFocusChangeListener(searchView);
        if(listener != null) {
            listener.onFocusChange(searchView, hasFocus);
        }
    }
}
