package unnamed;

import com.google.firebase.inject.Deferred.DeferredHandler;
import com.google.firebase.inject.Provider;

/**
 * A component that may be provided later: until DispatchTask5 kind 16 provides it, the delegate is
 * EMPTY (gives null) and the handler waits to hear of the instance; providing it twice fails.
 */
public final class DeferredProvider implements Provider {
    public static final Provider EMPTY = () -> null;

    public DeferredHandler handler;
    public volatile Provider delegate;

    public DeferredProvider(DeferredHandler handler, Provider delegate) {
        this.handler = handler;
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        return delegate.get();
    }
}
