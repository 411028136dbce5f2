package unnamed;

/**
 * The destination a navigation goes to, as ResultHandler hands it to its EntryDispatcher together with the new
 * back stack entry.
 */
public interface DispatchTarget {
}
