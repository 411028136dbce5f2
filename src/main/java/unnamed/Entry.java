package unnamed;

/** The entry an EntryHandler hands to its EntryProcessor; its members are called nowhere in the tree. */
public interface Entry {
}
