package unnamed;

/**
 * Holds a reference to a fragment and hands it back (CacheHolder walks from one to the map fragment
 * above it through AccidentMapFragment's parentRef).
 */
public class FragmentRef {
    public final Object fragment;

    public FragmentRef(Object fragment) {
        this.fragment = fragment;
    }
}
