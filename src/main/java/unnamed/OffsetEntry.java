package unnamed;

/** An entry placed at an offset; KeyedComparator kind 10 orders entries by it, lowest first. */
public final class OffsetEntry {
    public final int offset;

    public OffsetEntry(int offset) {
        this.offset = offset;
    }
}
