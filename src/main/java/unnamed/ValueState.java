package unnamed;

/** A one-character state as TraceWrapper.fromText reads it: '-' (or anything unknown) unset, '0' denied, '1' granted. */
public enum ValueState {
    UNINITIALIZED,
    DENIED,
    GRANTED
}
