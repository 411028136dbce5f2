package unnamed;

/**
 * Declares no members beyond those of MarkerBase.
 */
public interface StatefulMarker extends MarkerBase {
}
