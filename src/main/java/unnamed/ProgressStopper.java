package unnamed;

/** A running progress that DispatchTask's action 7 stops. */
public interface ProgressStopper {
    void stop();
}
