package unnamed;

/**
 * A task posted to run later (ActionDispatcher's step-data collection tick).
 */
public interface RunnableTask extends Runnable {
}
