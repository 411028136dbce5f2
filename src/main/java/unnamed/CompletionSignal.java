package unnamed;

/** The retry side a capture callback (CompletionCallback2) is built with; it only keeps it. */
public interface CompletionSignal {
}
