/*
 * A one-method interface: a stop() call that takes no arguments and returns nothing.
 */
package unnamed;

public interface Stoppable {
    void stop();
}
