/*
 * Abstract list base that carries the RandomAccess marker for indexed access.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.AbstractList;
import java.util.RandomAccess;

public abstract class RandomAccessList extends AbstractList implements RandomAccess, KMappedMarker {
}
