package unnamed;

/**
 * A crash-kit map screen: it holds a reference to the map fragment above it (parentRef) and says
 * whether it is closing; a tap on the map opens the accident's details (CacheHolder).
 */
public class AccidentMapFragment extends BaseFragment implements MapHost {
    public FragmentRef parentRef;
    public boolean closing;

    @Override
    public Object getScreen() {
        return this;
    }
}
