package unnamed;

/**
 * A database file's storage policy: its owner, whether a different owner handles its data, and its purpose
 * (FilePolicyBuilder builds one). AppUtils.restrictDatabasePermissions takes DEFAULT, which names no owner or
 * purpose.
 */
public final class StorageMode {
    public static final StorageMode DEFAULT = new StorageMode("", false, null);

    public final String fileOwner;
    public final boolean hasDifferentDmaOwner;
    public final Object filePurpose;

    public StorageMode(String fileOwner, boolean hasDifferentDmaOwner, Object filePurpose) {
        this.fileOwner = fileOwner;
        this.hasDifferentDmaOwner = hasDifferentDmaOwner;
        this.filePurpose = filePurpose;
    }
}
