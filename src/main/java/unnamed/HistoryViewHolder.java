package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the trip history list, holding the row's binding. */
public final class HistoryViewHolder extends RecyclerView.ViewHolder {
    public final HistoryListItemBinding2 binding;

    public HistoryViewHolder(HistoryListItemBinding2 binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
