/*
 * Contract requiring implementers to provide start, stop and release operations.
 */
package unnamed;

public interface LifecycleListener2 {
    void release();

    void start();

    void stop();
}
