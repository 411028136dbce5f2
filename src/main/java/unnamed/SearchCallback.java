package unnamed;

import androidx.appcompat.widget.SearchView;

/**
 * The search-close listener: the country selector dialog passes itself to SearchView.setOnCloseListener.
 * The first commit shows no handling of the close, so it answers false: the SearchView clears its
 * query and collapses as it does by default.
 */
public interface SearchCallback extends SearchView.OnCloseListener {
    @Override
    default boolean onClose() {
        return false;
    }
}
