package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the family (drivers) list, held through its list_item_family binding.
 */
public final class FamilyViewHolder extends RecyclerView.ViewHolder {
    public final FamilyBinding binding;

    public FamilyViewHolder(FamilyBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
