package unnamed;

/**
 * A result that may not be there yet. In a component container (ComponentRuntime) it stands for a dependency
 * whose provider is missing: get() asks the provider it holds (EMPTY_PROVIDER gives null), handler is what is told
 * once one arrives (DEFAULT_HANDLER: nobody). As a call's result (CoreRepository.postResult) it carries a status
 * (0 success) and the value.
 */
public final class ResultHolder implements DependencyProvider, DeferredDependency {
    public static final Object DEFAULT_HANDLER = new Object();
    public static final DependencyProvider EMPTY_PROVIDER = () -> null;

    public Object handler;
    public volatile DependencyProvider delegate;
    public int status;
    public Object value;

    public ResultHolder() {
    }

    public ResultHolder(Object handler, DependencyProvider delegate) {
        this.handler = handler;
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        return delegate.get();
    }
}
