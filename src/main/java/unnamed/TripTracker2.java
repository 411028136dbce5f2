package unnamed;

/**
 * The tracked trip that ComponentListener.onDurationSet updates: its state and the controller that publishes whether
 * it is running.
 */
public final class TripTracker2 {
    public final TrackerState state = new TrackerState();
    public final Controller controller;

    public TripTracker2(Controller controller) {
        this.controller = controller;
    }

    /** Publishes the trip's running state. */
    public static final class Controller {
        private final RunningState runningState = new RunningState();

        public RunningState getRunningState() {
            return runningState;
        }
    }

    /** Holds whether the trip is running; update sets it. */
    public static final class RunningState {
        private volatile Boolean value = Boolean.FALSE;

        public void update(Boolean running) {
            this.value = running;
        }

        public Boolean getValue() {
            return value;
        }
    }
}
