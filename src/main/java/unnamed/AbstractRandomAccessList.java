/*
 * Abstract list base that marks its subclasses as random-access lists and as Kotlin-mapped
 * collections.
 */
package unnamed;

import java.util.AbstractList;
import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.RandomAccess;

public abstract class AbstractRandomAccessList extends AbstractList implements RandomAccess, KMappedMarker {
}
