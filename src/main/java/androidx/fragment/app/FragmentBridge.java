package androidx.fragment.app;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

/**
 * Hands the project's FragmentManager copies (TaggedHolder kind 9, the lifecycle-callbacks dispatcher; EventDispatcher, its four activity-event listeners) on to the
 * package-private members of androidx's FragmentManager, FragmentHostCallback and FragmentLifecycleCallbacksDispatcher.
 * The copy's dispatch methods carry no saved-state Bundle, so none is handed on. DeviceStore's activity-result callback (the
 * manager's start-for-result launcher) reads its launched-fragment records and fragment store. SessionController kind 6 (the
 * fragment store copy) holds the package-private FragmentStateManager as Object and reads its fragment, the fragment's who,
 * its child store, and the retained-fragment set (FragmentManagerViewModel) through the hand-ons below.
 */
public final class FragmentBridge {
    private FragmentBridge() {
    }

    public static Fragment getParent(FragmentManager fragmentManager) {
        return fragmentManager.getParent();
    }

    public static Context getContext(FragmentManager fragmentManager) {
        return fragmentManager.getHost().getContext();
    }

    public static void dispatchOnFragmentPreAttached(FragmentManager fragmentManager, Fragment f, boolean onlyRecursive) {
        fragmentManager.getLifecycleCallbacksDispatcher().dispatchOnFragmentPreAttached(f, onlyRecursive);
    }

    public static void dispatchOnFragmentAttached(FragmentManager fragmentManager, Fragment f, boolean onlyRecursive) {
        fragmentManager.getLifecycleCallbacksDispatcher().dispatchOnFragmentAttached(f, onlyRecursive);
    }

    public static void dispatchOnFragmentPreCreated(FragmentManager fragmentManager, Fragment f, boolean onlyRecursive) {
        fragmentManager.getLifecycleCallbacksDispatcher().dispatchOnFragmentPreCreated(f, null, onlyRecursive);
    }

    public static void dispatchOnFragmentCreated(FragmentManager fragmentManager, Fragment f, boolean onlyRecursive) {
        fragmentManager.getLifecycleCallbacksDispatcher().dispatchOnFragmentCreated(f, null, onlyRecursive);
    }

    public static void dispatchOnFragmentActivityCreated(FragmentManager fragmentManager, Fragment f, boolean onlyRecursive) {
        fragmentManager.getLifecycleCallbacksDispatcher().dispatchOnFragmentActivityCreated(f, null, onlyRecursive);
    }

    public static void dispatchOnFragmentViewCreated(FragmentManager fragmentManager, Fragment f, View v, boolean onlyRecursive) {
        fragmentManager.getLifecycleCallbacksDispatcher().dispatchOnFragmentViewCreated(f, v, null, onlyRecursive);
    }

    public static void dispatchOnFragmentStarted(FragmentManager fragmentManager, Fragment f, boolean onlyRecursive) {
        fragmentManager.getLifecycleCallbacksDispatcher().dispatchOnFragmentStarted(f, onlyRecursive);
    }

    public static void dispatchOnFragmentResumed(FragmentManager fragmentManager, Fragment f, boolean onlyRecursive) {
        fragmentManager.getLifecycleCallbacksDispatcher().dispatchOnFragmentResumed(f, onlyRecursive);
    }

    public static void dispatchOnFragmentPaused(FragmentManager fragmentManager, Fragment f, boolean onlyRecursive) {
        fragmentManager.getLifecycleCallbacksDispatcher().dispatchOnFragmentPaused(f, onlyRecursive);
    }

    public static void dispatchOnFragmentStopped(FragmentManager fragmentManager, Fragment f, boolean onlyRecursive) {
        fragmentManager.getLifecycleCallbacksDispatcher().dispatchOnFragmentStopped(f, onlyRecursive);
    }

    public static void dispatchOnFragmentSaveInstanceState(FragmentManager fragmentManager, Fragment f, Bundle outState, boolean onlyRecursive) {
        fragmentManager.getLifecycleCallbacksDispatcher().dispatchOnFragmentSaveInstanceState(f, outState, onlyRecursive);
    }

    public static void dispatchOnFragmentViewDestroyed(FragmentManager fragmentManager, Fragment f, boolean onlyRecursive) {
        fragmentManager.getLifecycleCallbacksDispatcher().dispatchOnFragmentViewDestroyed(f, onlyRecursive);
    }

    public static void dispatchOnFragmentDestroyed(FragmentManager fragmentManager, Fragment f, boolean onlyRecursive) {
        fragmentManager.getLifecycleCallbacksDispatcher().dispatchOnFragmentDestroyed(f, onlyRecursive);
    }

    public static void dispatchOnFragmentDetached(FragmentManager fragmentManager, Fragment f, boolean onlyRecursive) {
        fragmentManager.getLifecycleCallbacksDispatcher().dispatchOnFragmentDetached(f, onlyRecursive);
    }

    public static void dispatchConfigurationChanged(FragmentManager fragmentManager, Configuration newConfig, boolean recursive) {
        fragmentManager.dispatchConfigurationChanged(newConfig, recursive);
    }

    public static void dispatchLowMemory(FragmentManager fragmentManager, boolean recursive) {
        fragmentManager.dispatchLowMemory(recursive);
    }

    public static void dispatchMultiWindowModeChanged(FragmentManager fragmentManager, boolean isInMultiWindowMode, boolean recursive) {
        fragmentManager.dispatchMultiWindowModeChanged(isInMultiWindowMode, recursive);
    }

    public static void dispatchPictureInPictureModeChanged(FragmentManager fragmentManager, boolean isInPictureInPictureMode, boolean recursive) {
        fragmentManager.dispatchPictureInPictureModeChanged(isInPictureInPictureMode, recursive);
    }

    public static java.util.ArrayDeque<?> getLaunchedFragments(FragmentManager fragmentManager) {
        return fragmentManager.mLaunchedFragments;
    }

    public static String getLaunchedWho(Object launchedFragmentInfo) {
        return ((FragmentManager.LaunchedFragmentInfo) launchedFragmentInfo).mWho;
    }

    public static int getLaunchedRequestCode(Object launchedFragmentInfo) {
        return ((FragmentManager.LaunchedFragmentInfo) launchedFragmentInfo).mRequestCode;
    }

    public static Object getFragmentStore(FragmentManager fragmentManager) {
        return fragmentManager.getFragmentStore();
    }

    public static Fragment findFragmentByWho(Object fragmentStore, String who) {
        return ((FragmentStore) fragmentStore).findFragmentByWho(who);
    }

    public static Fragment getFragment(Object fragmentStateManager) {
        return ((FragmentStateManager) fragmentStateManager).getFragment();
    }

    public static String getWho(Fragment f) {
        return f.mWho;
    }

    public static Object getChildFragmentStore(Fragment f) {
        return f.mChildFragmentManager.getFragmentStore();
    }

    public static void removeRetainedFragment(Object fragmentManagerViewModel, Fragment f) {
        ((FragmentManagerViewModel) fragmentManagerViewModel).removeRetainedFragment(f);
    }

    public static void setAdded(Fragment f, boolean added) {
        f.mAdded = added;
    }

    /**
     * TaskRunnable4 kind 7 (the end of a fragment animation): completes the special effect of fragment 1.6.2's
     * package-private DefaultSpecialEffectsController.SpecialEffectsInfo, as the library's own end-of-animation runnable does.
     */
    public static void completeSpecialEffect(Object specialEffectsInfo) {
        // SpecialEffectsInfo is private, so its operation and signal are read by name; completing the effect is the
        // operation's own completeSpecialEffect(signal), which is what SpecialEffectsInfo.completeSpecialEffect() does.
        SpecialEffectsController.Operation operation =
                (SpecialEffectsController.Operation) unnamed.LibraryFields.get(specialEffectsInfo, "operation");
        operation.completeSpecialEffect(
                (androidx.core.os.CancellationSignal) unnamed.LibraryFields.get(specialEffectsInfo, "signal"));
    }

    /**
     * DispatchTask case 3: the callbacks registered on the manager's lifecycle-callbacks dispatcher, as a list (the
     * dispatcher's holder list and its holder class are private).
     */
    public static java.util.ArrayList lifecycleListeners(FragmentManager fragmentManager) {
        java.util.ArrayList<Object> listeners = new java.util.ArrayList<>();
        for (Object holder : (java.util.List<?>) unnamed.LibraryFields.get(fragmentManager.getLifecycleCallbacksDispatcher(), "mLifecycleCallbacks")) {
            listeners.add(unnamed.LibraryFields.get(holder, "mCallback"));
        }
        return listeners;
    }
}
