package unnamed;

/** The source a SourcePair names with its index. */
public interface Message2 {
}
