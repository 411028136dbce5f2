package unnamed;

/** The flags of one measurement feature. */
public interface FlagSource {
}
