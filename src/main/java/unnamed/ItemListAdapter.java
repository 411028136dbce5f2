package unnamed;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

/** A list adapter whose list CacheHolder type 8 replaces (submitList) when the answer differs. */
public abstract class ItemListAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    protected ItemListAdapter(DiffUtil.ItemCallback<Object> diffCallback) {
        super(diffCallback);
    }
}
