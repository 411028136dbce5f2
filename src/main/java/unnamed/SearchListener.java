package unnamed;

import androidx.appcompat.widget.SearchView;

/**
 * The search-text listener: SearchableSpinner.setOnSearchTextChangedListener takes one, and the
 * country selector dialog is the SearchView's query listener through it. The first commit shows no
 * handling of the query text, so both callbacks answer false: the SearchView takes its default action.
 */
public interface SearchListener extends SearchView.OnQueryTextListener {
    @Override
    default boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    default boolean onQueryTextChange(String newText) {
        return false;
    }
}
