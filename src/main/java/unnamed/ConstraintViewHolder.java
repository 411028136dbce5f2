package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintViewHolder extends BaseViewHolder {
    public final StateHolder binding;

    public ConstraintViewHolder(StateHolder stateHolder) {
        // primary must be a ConstraintLayout, or construction throws ClassCastException.
        super((ConstraintLayout) stateHolder.primary);
        this.binding = stateHolder;
    }
}
