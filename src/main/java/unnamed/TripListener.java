package unnamed;

/**
 * One step of a trip's termination chain: start finishes the step's own work and then reports to
 * the handler, which starts the next step.
 */
public interface TripListener {
    void start(MultiTaskHandler handler);
}
