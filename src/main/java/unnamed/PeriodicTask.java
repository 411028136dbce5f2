package unnamed;

import java.util.TimerTask;

/**
 * A job a collector runs again and again on a timer (the step collector's task, the research store's upload
 * task); the recorder cancels it when the trip's data collection stops.
 */
public abstract class PeriodicTask extends TimerTask {
}
