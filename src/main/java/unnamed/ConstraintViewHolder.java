/*
 * Holds one RecyclerView row: the binding's primary view, which must be a ConstraintLayout, is the
 * item view, and the binding stays reachable.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ConstraintViewHolder extends RecyclerView.ViewHolder {
    public final StateHolder binding;

    public ConstraintViewHolder(StateHolder stateHolder) {
        super((ConstraintLayout) stateHolder.primary);
        this.binding = stateHolder;
    }
}
