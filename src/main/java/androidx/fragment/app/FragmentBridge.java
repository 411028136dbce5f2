package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * Hands the project's FragmentManager copies (TaggedHolder kind 9, the lifecycle-callbacks dispatcher) on to the
 * package-private members of androidx's FragmentManager, FragmentHostCallback and FragmentLifecycleCallbacksDispatcher.
 * The copy's dispatch methods carry no saved-state Bundle, so none is handed on.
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
}
