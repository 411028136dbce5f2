package unnamed;

/** The failure state of an operation: the EventSink fails with {@link #inner}. */
public final class ConfigEventWrapper implements DispatchEvent {
    public final Throwable inner;

    public ConfigEventWrapper(Throwable inner) {
        this.inner = inner;
    }

    @Override
    public String toString() {
        return "FAILURE (" + inner.getMessage() + ")";
    }
}
