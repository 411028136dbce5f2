package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.RandomAccess;

/**
 * Marker base only. Implementing RandomAccess tells callers that index access is cheap.
 */
public abstract class AbstractRandomAccessList extends BaseList implements RandomAccess, KMappedMarker {
}
