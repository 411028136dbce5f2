/*
 * Lets a WrappedSource be used where a TimedSource is expected by passing every call straight to
 * it, so the callback, the config and the duration all come from the wrapped object.
 */
package unnamed;

public final class ForwardingSource implements TimedSource {
    public final WrappedSource delegate;

    public ForwardingSource(WrappedSource wrappedSource) {
        this.delegate = wrappedSource;
    }

    @Override
    public final void setCallback(SourceCallback sourceCallback) {
        this.delegate.setCallback(sourceCallback);
    }

    @Override
    public final CaptureTagHolder getConfig() {
        return this.delegate.getConfig();
    }

    @Override
    public final long getDuration() {
        return this.delegate.getDuration();
    }
}
