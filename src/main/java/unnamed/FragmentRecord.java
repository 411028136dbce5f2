/*
 * Mutable record of one fragment entry: container id, the AccidentsScreen fragment, four animation
 * resource ids, a retainInstance flag, and a maximum and a current lifecycle state.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public final class FragmentRecord {
    public int containerId;
    public Lifecycle.State currentState;
    public int enterAnimRes;
    public int exitAnimRes;
    public AccidentsScreen fragment;
    public Lifecycle.State maxState;
    public int popEnterAnimRes;
    public int popExitAnimRes;
    public boolean retainInstance;

    /**
     * Same as the two-argument form except that retainInstance starts true.
     */
    public FragmentRecord(int containerId, AccidentsScreen fragment, int flags) {
        this.containerId = containerId;
        this.fragment = fragment;
        this.retainInstance = true;
        this.maxState = Lifecycle.State.RESUMED;
        this.currentState = Lifecycle.State.RESUMED;
    }

    public FragmentRecord(int containerId, AccidentsScreen fragment) {
        this.containerId = containerId;
        this.fragment = fragment;
        this.retainInstance = false;
        // Both state caps start at RESUMED; the animation ids stay 0.
        Lifecycle.State lifecycleState = Lifecycle.State.RESUMED;
        this.maxState = lifecycleState;
        this.currentState = lifecycleState;
    }

    /**
     * Leaves the fragment and both lifecycle states null and every int at 0, so callers must fill
     * them before use.
     */
    public FragmentRecord() {
    }
}
