package unnamed;

/**
 * The worker callback that a stats refresh reports to (MultiCallback kind 3 reads it from its owner's primary).
 */
public final class PrimaryHolder {
    public final PermissionHelper receiver;

    public PrimaryHolder(PermissionHelper receiver) {
        this.receiver = receiver;
    }
}
