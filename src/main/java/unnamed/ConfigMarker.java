package unnamed;

/**
 * A Marker subtype with no members of its own.
 */
public interface ConfigMarker extends Marker {
}
