package unnamed;

/**
 * The two sources that ProviderFactory builds its providers from: kind 0 from first alone, any other kind from
 * both.
 */
public final class ProviderSource {
    public final Object first;
    public final Object second;

    public ProviderSource(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
