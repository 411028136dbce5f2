package unnamed;

/**
 * Markers of the JSON path that ColorOrGradientHolder prints: TOMBSTONE stands in a path slot whose map key was
 * reset, and such a slot prints nothing.
 */
public final class PathMarkers {
    public static final Object TOMBSTONE = new Object();

    private PathMarkers() {
    }
}
