package unnamed;

/**
 * Immutable record; type holds the constructor's id argument.
 */
public final class SlotEntry {
    public final int type;
    public final Descriptor descriptor;
    public final String label;

    public SlotEntry(int id,
                     Descriptor descriptor, String label) {
        this.type = id;
        this.descriptor = descriptor;
        this.label = label;
    }

}
