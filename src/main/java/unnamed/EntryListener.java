package unnamed;

/** The listener an EntryHandler hands to its EntryProcessor with each entry; its members are called nowhere in the tree. */
public interface EntryListener {
}
