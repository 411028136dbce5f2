package unnamed;

/**
 * A handle GeofenceManager's two-handle role (type 7) is built with; it only checks that both are
 * given.
 */
public interface ServiceHandle {
}
