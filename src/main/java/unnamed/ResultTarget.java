package unnamed;

/** What a ResultSender's result is for (TaggedHolder.onClose). */
public interface ResultTarget {
}
