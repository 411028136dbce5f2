/*
 * Pair of start and stop hooks with no arguments or results.
 */
package unnamed;

public interface LifecycleCallbacks {
    void start();

    void stop();
}
