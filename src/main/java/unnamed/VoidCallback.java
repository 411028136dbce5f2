/*
 * A callback that takes no arguments and returns nothing, run through invoke.
 */
package unnamed;

public interface VoidCallback {
    void invoke();
}
