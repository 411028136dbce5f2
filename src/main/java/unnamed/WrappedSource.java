package unnamed;

/** The source a ForwardingSource wraps: a TimedSource whose calls it hands on unchanged. */
public interface WrappedSource extends TimedSource {
}
