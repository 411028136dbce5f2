/*
 * Walks an ArrayMap2 by index and returns a MapEntry for kind 0, the value for kind 1, or the key
 * for any other kind. The constructor records the map's modCount and calls advance() before the
 * first next(). Each next() checks for comodification, bounds-checks nextIndex against size, moves
 * nextIndex on, records lastIndex, and calls advance() again.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class MapIterator extends IteratorBase implements Iterator, KMappedMarker {

    public final int kind;

    public MapIterator(ArrayMap2 map, int kind) {
        super(0);
        this.kind = kind;
        Intrinsics.checkNotNullParameter(map, "map");
        this.map = map;
        // A lastIndex of -1 means no element has been returned yet.
        this.lastIndex = -1;
        // The modCount is taken once here, and every next() calls checkForComodification before it
        // reads anything.
        this.expectedModCount = map.modCount;
        advance();
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0: {
                checkForComodification();
                int i3 = this.nextIndex;
                ArrayMap2 arrayMap = (ArrayMap2) this.map;
                // For a map of size 2, the third call finds nextIndex 2 and throws
                // NoSuchElementException instead of reading past the live entries.
                if (i3 >= arrayMap.size) {
                    throw new NoSuchElementException();
                }
                this.nextIndex = i3 + 1;
                this.lastIndex = i3;
                // The entry is built from the map and the index, not from a key and value taken at
                // this moment.
                MapEntry mapEntry = new MapEntry(arrayMap, i3);
                advance();
                return mapEntry;
            }
            case 1: {
                checkForComodification();
                int i = this.nextIndex;
                ArrayMap2 arrayMap = (ArrayMap2) this.map;
                if (i >= arrayMap.size) {
                    throw new NoSuchElementException();
                }
                this.nextIndex = i + 1;
                this.lastIndex = i;
                Object value = arrayMap.values[i];
                advance();
                return value;
            }
            default: {
                checkForComodification();
                int i2 = this.nextIndex;
                ArrayMap2 arrayMap = (ArrayMap2) this.map;
                if (i2 >= arrayMap.size) {
                    throw new NoSuchElementException();
                }
                this.nextIndex = i2 + 1;
                this.lastIndex = i2;
                Object[] objArr = arrayMap.keys;
                // The keys array must be non-null here, otherwise checkNotNull throws before any
                // read.
                Intrinsics.checkNotNull(objArr);
                Object obj2 = objArr[this.lastIndex];
                advance();
                return obj2;
            }
        }
    }
}
