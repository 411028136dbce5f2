package unnamed;

import androidx.fragment.app.FragmentManager;

import com.privilia.main_activity.MainActivity;

/**
 * The main screen's navigator (TaskProvider kind 6): the activity, its fragment manager, the device manufacturer's
 * permission helper, the resource manager and the UI components' priorities manager it navigates with.
 */
public final class MainNavigator {
    public final MainActivity activity;
    public final FragmentManager fragmentManager;
    public final PermissionHelper permissionHelper;
    public final CoreHelper resourceManager;
    public final ComponentListener prioritiesManager;

    public MainNavigator(MainActivity activity, FragmentManager fragmentManager, PermissionHelper permissionHelper, CoreHelper resourceManager, ComponentListener prioritiesManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.permissionHelper = permissionHelper;
        this.resourceManager = resourceManager;
        this.prioritiesManager = prioritiesManager;
    }
}
