package unnamed;

/** The callback a TimedSource is given (ForwardingSource.setCallback); its members are called nowhere in the tree. */
public interface SourceCallback {
}
