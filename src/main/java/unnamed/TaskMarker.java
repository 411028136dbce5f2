package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Marker with no members; it only tags implementers as KMappedMarker.
 */
public interface TaskMarker extends KMappedMarker {
}
