package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's screen fragments (the crash-kit steps, the trips tab, the settings pages). A
 * screen names its layout in getLayoutId and this class inflates it, unless the screen makes its
 * view itself. The hooks run at the matching points of the fragment's life, and the host activity
 * hands the screen its activity results and asks it to refresh its views when it is shown again.
 */
public abstract class BaseFragment extends FragmentBase {
    /** Whether the screen is shown to the user; its host reports changes through onVisibilityChanged. */
    public boolean visibleToUser = true;

    /** Set by a screen that makes its view itself: no layout is inflated for it. */
    public boolean usesOwnLayout;

    public boolean isVisibleToUser() {
        return visibleToUser;
    }

    public void setVisibleToUser(boolean visible) {
        visibleToUser = visible;
    }

    /** Active is shown to the user (CameraPhotoHelper's view-tree walk). */
    @Override
    public boolean isActive() {
        return visibleToUser;
    }

    @Override
    public void setActive(boolean active) {
        visibleToUser = active;
    }

    /** The layout this class inflates as the screen's view; 0 when the screen makes its view itself. */
    public int getLayoutId() {
        return 0;
    }

    public void onAttachToContext() {
    }

    public void onPreCreate() {
    }

    public void onPostCreate() {
    }

    public void onActivityCreated() {
    }

    public void initObservers() {
    }

    public void initData() {
    }

    public void setupActionBar() {
        initToolbar();
    }

    /** The trip history screen's name for setupActionBar. */
    public void initToolbar() {
    }

    /** Brings the screen's views up to date, e.g. when it comes back to the top of the host's stack. */
    public void refreshViews() {
        onRefresh();
    }

    /** refreshViews' hook under the name the home alerts screen overrides. */
    public void onRefresh() {
    }

    public void onVisibilityChanged(boolean visible) {
        visibleToUser = visible;
    }

    public void handlePause() {
    }

    public void handleResume() {
    }

    /**
     * Called by the host on a back press. True lets the host handle the back press itself (the
     * main screen then leaves the app); a screen that consumes it returns false.
     */
    public boolean handleBackPressed() {
        return true;
    }

    public boolean shouldExitOnBack() {
        return handleBackPressed();
    }

    /** The fragment manager this screen was added to; null while it is not added. */
    @SuppressWarnings("deprecation")
    public androidx.fragment.app.FragmentManager getNavigationManager() {
        return getFragmentManager();
    }

    /** An activity result that the host activity received, handed on to this screen. */
    public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    public FragmentActivity requireHostActivity() {
        return requireActivity();
    }

    public Context getHostContext() {
        return getContext();
    }

    public Context getResourcesContext() {
        return requireContext();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        onPreCreate();
        super.onCreate(savedInstanceState);
        onPostCreate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        if (layoutId != 0 && !usesOwnLayout) {
            return inflater.inflate(layoutId, container, false);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onActivityCreated();
        initObservers();
        initData();
    }
}
