/*
 * Adds only the RandomAccess and KMappedMarker markers to AbstractList, with no members of its
 * own.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.AbstractList;
import java.util.RandomAccess;

public abstract class IndexedList extends AbstractList implements RandomAccess, KMappedMarker {
}
