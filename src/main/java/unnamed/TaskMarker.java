package unnamed;

/**
 * Marker with no members; it only tags implementers as IteratorMarker.
 */
public interface TaskMarker extends IteratorMarker {
}
