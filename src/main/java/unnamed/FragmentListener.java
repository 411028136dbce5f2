package unnamed;

import androidx.fragment.app.FragmentManager;

/**
 * Told that a child screen was detached from its fragment manager (FragmentDetachListener drops the child's tag
 * from its parent); DispatchTask case 3 walks the manager's registered listeners.
 */
public interface FragmentListener {
    void onFragmentDetached(FragmentManager fragmentManager, AccidentsScreen childFragment);
}
