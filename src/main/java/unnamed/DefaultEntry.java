package unnamed;

/** The entry HolderBase hands out as its DEFAULT. */
public final class DefaultEntry {
}
