/*
 * Marker interface that adds nothing to BaseCallback beyond extending it.
 */
package unnamed;

public interface CallbackMarker extends BaseCallback {
}
