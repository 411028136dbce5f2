package unnamed;

import java.util.Timer;
import java.util.TimerTask;

/**
 * A job a collector runs again and again on a timer (the step collector's task, the research store's upload
 * task); the recorder cancels it when the trip's data collection stops. All such jobs share one daemon timer.
 */
public class PeriodicTask extends TimerTask {
    public static final Timer timer = new Timer("periodic", true);

    public final Runnable action;

    public PeriodicTask(Runnable action) {
        this.action = action;
    }

    /** Runs the job every periodMs, the first time one period from now. */
    public final PeriodicTask start(long periodMs) {
        timer.scheduleAtFixedRate(this, periodMs, periodMs);
        return this;
    }

    @Override
    public void run() {
        action.run();
    }
}
