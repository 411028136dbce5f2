/*
 * Marker interface that only extends ConfigMarker and adds no members.
 */
package unnamed;

public interface ConfigMarker2 extends ConfigMarker {
}
