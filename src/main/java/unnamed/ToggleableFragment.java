package unnamed;

import androidx.fragment.app.FragmentManager;

/**
 * A screen fragment that is active (shown to the user) or not, with the child fragments it hosts:
 * CameraPhotoHelper's view-tree walk switches a screen and its children together.
 */
public abstract class ToggleableFragment extends HostedFragment {
    public abstract boolean isActive();

    public abstract void setActive(boolean active);

    public void deactivate() {
        setActive(false);
    }

    /** The fragments this screen hosts, through its child fragment manager. */
    public ChildFragments getChildNavigation() {
        return new ChildFragments(getChildFragmentManager());
    }

    public static final class ChildFragments {
        public final FragmentManager fragmentStore;

        public ChildFragments(FragmentManager fragmentStore) {
            this.fragmentStore = fragmentStore;
        }
    }
}
