package unnamed;

/**
 * The answer of a car-connection dialog button (ConfirmClickListener's dialog role): enable confirms the connection
 * for the vehicle at the index, disable rejects it.
 */
public interface ToggleHandler {
    void enable(int position);

    void disable(int position);
}
