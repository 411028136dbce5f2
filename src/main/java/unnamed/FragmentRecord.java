package unnamed;

public final class FragmentRecord {
    public int containerId;
    public LifecycleState currentState;
    public int enterAnimRes;
    public int exitAnimRes;
    public AccidentsScreen fragment;
    public LifecycleState maxState;
    public int popEnterAnimRes;
    public int popExitAnimRes;
    public boolean retainInstance;

    /**
     * This form sets retainInstance true, the two-argument form false; both start at RESUMED.
     */
    public FragmentRecord(int containerId, AccidentsScreen fragment, int flags) {
        this.containerId = containerId;
        this.fragment = fragment;
        this.retainInstance = true;
        this.maxState = LifecycleState.RESUMED;
        this.currentState = LifecycleState.RESUMED;
    }

    public FragmentRecord(int containerId, AccidentsScreen fragment) {
        this.containerId = containerId;
        this.fragment = fragment;
        this.retainInstance = false;
        LifecycleState lifecycleState = LifecycleState.RESUMED;
        this.maxState = lifecycleState;
        this.currentState = lifecycleState;
    }

    /**
     * Leaves both states null and every int zero.
     */
    public FragmentRecord() {
    }
}
