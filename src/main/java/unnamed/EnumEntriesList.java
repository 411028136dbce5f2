package unnamed;

import java.io.Serializable;

/**
 * Read-only list over an enum's entries, indexed by ordinal.
 */
public final class EnumEntriesList extends ReadOnlyList implements GF, Serializable {
    public final Enum[] entries;

    public EnumEntriesList(Enum[] entries) {
        YX.j(entries, "entries");
        this.entries = entries;
    }

    @Override // unnamed.ReadOnlyList
    public final int getSize() {
        return this.entries.length;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) obj;
        YX.j(element, "element");
        int ordinal = element.ordinal();
        // Needs entries in ordinal order; a constant of another enum with an in-range ordinal
        // fails the identity check and yields -1.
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
        YX.j(element, "element");
        // Enum constants appear once, so the last index equals the first.
        return indexOf(element);
    }

    @Override
    public final Object get(int index) {
        Enum[] entryArray = this.entries;
        int length = entryArray.length;
        if (index >= 0 && index < length) {
            return entryArray[index];
        }
        throw new IndexOutOfBoundsException(MessageFormatter.format(index, length, "index: ", ", size: "));
    }

    @Override
    public final boolean contains(Object element) {
        if (!(element instanceof Enum)) {
            return false;
        }
        Enum entry = (Enum) element;
        YX.j(entry, "element");
        return ((Enum) ArrayAccess.getOrNull(entry.ordinal(), this.entries)) == entry;
    }
}
