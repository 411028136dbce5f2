package unnamed;

/**
 * A piece of work held until it can run, e.g. a Lottie frame change (DispatchRunnable2) kept until the drawable has
 * its composition.
 */
public interface LazyCompositionTask {
    void run();
}
