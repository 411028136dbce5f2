/*
 * Callback that receives an int state and whether the view is fully visible.
 */
package unnamed;

public interface FrameListener {
    void onStateChanged(int state, boolean fullyVisible);
}
