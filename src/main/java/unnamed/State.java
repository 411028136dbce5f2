package unnamed;

/** The replaceable state a StateHolder3 holds. */
public interface State {
}
