/*
 * Trip source that only holds the SourceData it was built with.
 */
package unnamed;

public final class DelegatingSource implements TripSource {
    public final SourceData source;

    public DelegatingSource(SourceData source) {
        this.source = source;
    }
}
