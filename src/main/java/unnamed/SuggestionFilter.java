/*
 * Filters suggestions in one of two modes, chosen by the constructor. Mode 0 comes from the
 * no-argument constructor and treats owner as a CursorAdapter: it queries search suggestions only
 * while the adapter's search view is shown, and publishing swaps the adapter's cursor. Mode 1
 * treats owner as a SelectableItemAdapter: it matches a prefix against the start of any
 * space-separated word in each item's text, ignoring case, and publishing replaces the adapter's
 * items.
 */
package unnamed;

import androidx.appcompat.widget.ToolbarBridge;
import androidx.cursoradapter.widget.CursorAdapter;
import android.app.SearchableInfo;
import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

public final class SuggestionFilter extends Filter {
    public final int mode;

    public Object owner;

    public SuggestionFilter(SelectableItemAdapter itemAdapter) {
        mode = 1;
        owner = itemAdapter;
    }

    /**
     * The no-argument constructor leaves owner null, so owner must be assigned before any mode-0
     * method runs.
     */
    public SuggestionFilter() {
        mode = 0;
    }

    @Override
    public CharSequence convertResultToString(Object value) {
        // In mode 0 the result is converted to text by the owning adapter; mode 1 keeps Filter's
        // default conversion.
        switch (mode) {
            case 0:
                Cursor cursor = (Cursor) value;
                return ((CursorAdapter) owner).convertToString(cursor);
            default:
                return super.convertResultToString(value);
        }
    }

    @Override
    public final Filter.FilterResults performFiltering(CharSequence prefix) {
        switch (mode) {
            case 0:
                String query;
                CursorAdapter adapterWrapper = (CursorAdapter) owner;

                // A null prefix is queried as an empty string instead of failing.
                if (prefix == null) {
                    query = "";
                } else {
                    adapterWrapper.getClass();
                    query = prefix.toString();
                }

                // The search view is read from the adapter's mSearchView field, looked up by name.
                View searchView = (View) LibraryFields.get(adapterWrapper, "mSearchView");
                Cursor cursor;

                // Only query while the search view is shown
                if (searchView.getVisibility() == View.VISIBLE && searchView.getWindowVisibility() == View.VISIBLE) {
                    try {
                        cursor = ToolbarBridge.searchManagerSuggestions(adapterWrapper, (SearchableInfo) LibraryFields.get(adapterWrapper, "mSearchable"), query);
                        if (cursor != null) {
                            // Calling getCount inside the try means a cursor that fails while
                            // running its query throws here, where the error is caught.
                            cursor.getCount();
                        }
                    } catch (RuntimeException e) {
                        // A failed query is logged and treated the same as having no cursor.
                        Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
                        cursor = null;
                    }
                } else {
                    cursor = null;
                }

                Filter.FilterResults result = new Filter.FilterResults();

                // With no cursor the result has a count of 0 and null values, and publishResults
                // then leaves the current cursor in place.
                if (cursor != null) {
                    result.count = cursor.getCount();
                    result.values = cursor;
                } else {
                    result.count = 0;
                    result.values = null;
                }

                return result;
            default:
                Filter.FilterResults results = new Filter.FilterResults();
                ArrayList<ParcelableItem> filtered = new ArrayList<>();
                SelectableItemAdapter adapter = (SelectableItemAdapter) owner;

                // The first filter call takes a snapshot of items into filteredItems and splits
                // each text on spaces into originalItems at the same index. Later calls reuse that
                // snapshot, so they keep searching the full list even after publishResults has
                // replaced adapter.items.
                if (adapter.filteredItems == null) {
                    adapter.filteredItems = new ArrayList<>(adapter.items);
                    adapter.originalItems = new ArrayList<>(adapter.filteredItems.size());

                    for (int i = 0; i < adapter.filteredItems.size(); i++) {
                        // Text without a space becomes a one-word array; for example "Red Oak"
                        // becomes ["Red", "Oak"], while "Oak" becomes ["Oak"].
                        if (((ParcelableItem) adapter.filteredItems.get(i)).text.contains(" ")) {
                            adapter.originalItems.add(((ParcelableItem) adapter.filteredItems.get(i)).text.split(" "));
                        } else {
                            adapter.originalItems.add(new String[]{((ParcelableItem) adapter.filteredItems.get(i)).text});
                        }
                    }
                }

                if (prefix != null && prefix.length() != 0) {
                    String lowercasePrefix = prefix.toString().toLowerCase();

                    for (int i = 0; i < adapter.filteredItems.size(); i++) {
                        String[] words = (String[]) adapter.originalItems.get(i);

                        for (int j = 0; j < words.length; j++) {
                            // Both sides are lowercased, so the prefix "oa" matches "Red Oak". The
                            // break adds each item at most once, even when several of its words
                            // match.
                            if (words[j].toLowerCase().startsWith(lowercasePrefix.toString())) {
                                filtered.add((ParcelableItem) adapter.filteredItems.get(i));
                                break;
                            }
                        }
                    }
                    results.count = filtered.size();
                    results.values = filtered;
                } else {
                    // An empty or null prefix returns the whole snapshot.
                    results.count = adapter.filteredItems.size();
                    results.values = adapter.filteredItems;
                }
                return results;
        }
    }

    @Override
    public final void publishResults(CharSequence constraint, Filter.FilterResults results) {
        switch (mode) {
            case 0:
                CursorAdapter cursorOwner = (CursorAdapter) owner;
                Cursor previousCursor = cursorOwner.getCursor();

                // The cursor is swapped only for a new, non-null one. CursorAdapter.changeCursor
                // also closes the previous cursor.
                if (results.values != null && results.values != previousCursor) {
                    Cursor newCursor = (Cursor) results.values;
                    cursorOwner.changeCursor(newCursor);
                }
                break;
            default:
                List<ParcelableItem> filtered = (List<ParcelableItem>) results.values;
                SelectableItemAdapter adapter = (SelectableItemAdapter) owner;
                // The adapter's items become the result list itself, which may be the snapshot
                // list from performFiltering.
                adapter.items = filtered;
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
