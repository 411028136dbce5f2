package unnamed;

/**
 * Boxes an incomplete job state that is itself a value, so that ValidationUtils.unboxState can tell the box
 * from a completed value and hand back the state inside.
 */
public final class StateBox {
    public final IncompleteState state;

    public StateBox(IncompleteState state) {
        this.state = state;
    }
}
