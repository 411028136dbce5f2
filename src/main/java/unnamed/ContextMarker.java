/*
 * Marker interface that adds nothing to BaseContextMarker beyond extending it.
 */
package unnamed;

public interface ContextMarker extends BaseContextMarker {
}
