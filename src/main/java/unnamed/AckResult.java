package unnamed;

/** A tag's acknowledgement of a command: which command, and whether it reported OK. */
public final class AckResult {
    public final AckType type;
    public final boolean success;

    public AckResult(AckType type, boolean success) {
        this.type = type;
        this.success = success;
    }

}
