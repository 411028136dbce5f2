package unnamed;

/** How an operation ended, as a StatusSink is told. */
public enum OperationStatus {
    SUCCESS,
    FAILED
}
