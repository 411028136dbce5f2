package unnamed;

/**
 * A provider over two sources (ProviderFactory's kinds other than 0).
 */
public final class PairedProvider {
    public final Object first;
    public final Object second;

    public PairedProvider(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
