package unnamed;

/**
 * A provider over one source (ProviderFactory kind 0).
 */
public final class SingleSourceProvider {
    public final Object source;

    public SingleSourceProvider(Object source) {
        this.source = source;
    }
}
