/*
 * Read-only list over an array of enum constants, sized by the array length. Membership and
 * position use each constant's ordinal as its index instead of scanning. A value counts as present
 * only if the array slot at its ordinal holds that very constant.
 */
package unnamed;

import java.io.Serializable;

import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.Intrinsics;

public final class EnumEntriesList extends ReadOnlyList implements EnumEntries, Serializable {
    public final Enum[] entries;

    public EnumEntriesList(Enum[] entries) {
        Intrinsics.checkNotNullParameter(entries, "entries");
        this.entries = entries;
    }

    @Override // unnamed.ReadOnlyList
    public final int computeSize() {
        return this.entries.length;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) obj;
        Intrinsics.checkNotNullParameter(element, "element");
        int ordinal = element.ordinal();
        // Rejects a constant whose ordinal slot holds something else, such as a constant of
        // another enum with an ordinal in range; null fails the instanceof test above and gives
        // -1.
        if (((Enum) ArrayAccess.getOrNull(ordinal, this.entries)) != element) {
            return -1;
        }
        return ordinal;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) obj;
        Intrinsics.checkNotNullParameter(element, "element");
        // indexOf yields at most one ordinal-based position, so first and last index are the same.
        return indexOf(element);
    }

    @Override
    public final Object get(int index) {
        Enum[] entryArray = this.entries;
        int length = entryArray.length;
        // Out-of-range access throws with both numbers in the message, e.g. index 5 on three
        // entries reports index 5 and size 3.
        if (index >= 0 && index < length) {
            return entryArray[index];
        }
        throw new IndexOutOfBoundsException(MessageFormatter.format(index, length, "index: ", ", size: "));
    }

    @Override
    public final boolean contains(Object element) {
        // null and non-enum values fail instanceof and return false without touching the array.
        if (!(element instanceof Enum)) {
            return false;
        }
        Enum entry = (Enum) element;
        Intrinsics.checkNotNullParameter(entry, "element");
        return ((Enum) ArrayAccess.getOrNull(entry.ordinal(), this.entries)) == entry;
    }
}
