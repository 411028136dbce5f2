package unnamed;

/** The purpose of a database file's storage policy (FilePolicyBuilder, StorageMode); nothing names one of its values. */
public enum FilePurpose {
}
