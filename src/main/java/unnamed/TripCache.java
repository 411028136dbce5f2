package unnamed;

/**
 * What a trip recorder keeps of its trip for the summary: the start and end places and the path. A trip discarded as
 * invalid (TripDetector2) drops all three.
 */
public final class TripCache {
    public Object cachedStart;
    public Object cachedEnd;
    public Object cachedPath;
}
