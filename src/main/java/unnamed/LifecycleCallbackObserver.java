/*
 * One lifecycle observer class that does a different job for each kind, against a target whose
 * type depends on that kind. Kind 0 replays saved-state recreation on ON_CREATE: it reads the
 * class names stored under the Restarter key, builds each one and reattaches saved state for the
 * owner's stored models. Kind 2 keeps a dialog navigator's back stack in step with a dialog
 * fragment. Kind 3 cancels pending input on stop, kind 4 disposes a cancellable, kind 5 runs
 * resume-time work, and any other kind restores saved-state handles on ON_CREATE.
 */
package unnamed;

import androidx.activity.Cancellable;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;
import kotlin.collections.CollectionsKt;

import androidx.lifecycle.Lifecycle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import java.lang.reflect.Constructor;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;

public final class LifecycleCallbackObserver implements LifecycleEventObserver {
    /**
     * Selects the branch in onStateChanged. The target must have the type that branch casts to, or
     * a ClassCastException follows.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on. For example, it is a saved-state owner for kind 0, a
     * dialog navigator for kind 2 and a fragment for kind 3.
     */
    public final Object target;

    public LifecycleCallbackObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Holds the matching dialog entry found by the search loops. The loops do not stop early,
        // so a later match replaces an earlier one.
        Object found = null;
        switch (this.kind) {
            case 0: {
                Object obj = this.target;
                // A first event other than ON_CREATE fails at once.
                if (event != Lifecycle.Event.ON_CREATE) {
                    throw new AssertionError("Next event must be ON_CREATE".toString());
                }
                // The observer is removed before any work, so this restore runs at most once per
                // registration.
                source.getLifecycle().removeObserver(this);
                SavedStateRegistryOwner savedStateOwner = (SavedStateRegistryOwner) obj;
                // Consuming the bundle removes it from the registry, so a second read returns
                // null. With no bundle there is nothing to restore.
                Bundle restoredState = savedStateOwner.getSavedStateRegistry().consumeRestoredStateForKey("androidx.savedstate.Restarter");
                if (restoredState != null) {
                    List stringArrayList = restoredState.getStringArrayList("classes_to_restore");
                    // A bundle without the class list is an error, thrown after this block.
                    if (stringArrayList != null) {
                        Iterator iterator = stringArrayList.iterator();
                        while (iterator.hasNext()) {
                            String className = (String) iterator.next();
                            Class<? extends SavedStateRegistry.AutoRecreated> recreatableClass;
                            try {
                                // Loads without running static initializers. The class must
                                // implement SavedStateRegistry.AutoRecreated, or asSubclass throws ClassCastException.
                                recreatableClass = Class.forName(className, false, LifecycleCallbackObserver.class.getClassLoader()).asSubclass(SavedStateRegistry.AutoRecreated.class);
                                Intrinsics.checkNotNullExpressionValue(recreatableClass, "{\n                Class.…class.java)\n            }");
                            } catch (ClassNotFoundException notFound) {
                                throw new RuntimeException(HashUtils.concat("Class ", className, " wasn't found"), notFound);
                            }
                            Constructor<? extends SavedStateRegistry.AutoRecreated> declaredConstructor;
                            try {
                                declaredConstructor = recreatableClass.getDeclaredConstructor(new Class[0]);
                            } catch (NoSuchMethodException noConstructor) {
                                throw new IllegalStateException("Class " + recreatableClass.getSimpleName()
                                        + " must have default constructor in order to be automatically recreated", noConstructor);
                            }
                            // Lets a non-public no-argument constructor be used.
                            declaredConstructor.setAccessible(true);
                            try {
                                // Each class is built once and cast to AutoRecreated. Any failure
                                // is rethrown with the class name in the message.
                                Object newInstance = declaredConstructor.newInstance(new Object[0]);
                                Intrinsics.checkNotNullExpressionValue(newInstance, "{\n                constr…wInstance()\n            }");
                                SavedStateRegistry.AutoRecreated recreatable = (SavedStateRegistry.AutoRecreated) newInstance;
                            } catch (Exception e) {
                                throw new RuntimeException(StringConcat.concat("Failed to instantiate ", className), e);
                            }
                            // The owner must also supply the model store, since the models to
                            // reattach come from it.
                            if (!(savedStateOwner instanceof SnapshotProvider)) {
                                throw new IllegalStateException("Internal error: OnRecreation should be registered only on components that implement ViewModelStoreOwner");
                            }
                            ModelStore modelStore = ((SnapshotProvider) savedStateOwner).getSnapshot();
                            SavedStateRegistry savedStateRegistry = savedStateOwner.getSavedStateRegistry();
                            modelStore.getClass();
                            LinkedHashMap models = modelStore.models;
                            // Walks a copy of the keys rather than the live key set of the map.
                            Iterator it = new HashSet(models.keySet()).iterator();
                            while (it.hasNext()) {
                                String key = (String) it.next();
                                Intrinsics.checkNotNullParameter(key, "key");
                                CloseableHolder closeableHolder = (CloseableHolder) models.get(key);
                                Intrinsics.checkNotNull(closeableHolder);
                                // Each stored model gets its saved-state handle attached to this
                                // registry and lifecycle.
                                AppUtils2.attachSavedStateHandle(closeableHolder, savedStateRegistry, savedStateOwner.getLifecycle());
                            }
                            // Recreation is scheduled again only when the store holds at least one model.
                            if (!new HashSet(models.keySet()).isEmpty()) {
                                savedStateRegistry.runOnNextRecreation(recreatableClass);
                            }
                        }
                        return;
                    }
                    throw new IllegalStateException("Bundle with restored state for the component \"androidx.savedstate.Restarter\" must contain list of strings by the key \"classes_to_restore\"");
                }
                return;
            }
            case 1: {
                ObserverEntry[] entries = (ObserverEntry[]) this.target;
                HashMap hashMap = new HashMap();
                if (entries.length > 0) {
                    ObserverEntry firstEntry = entries[0];
                    throw null;
                } else if (entries.length > 0) {
                    ObserverEntry firstEntry = entries[0];
                    throw null;
                } else {
                    return;
                }
            }
            case 2: {
                // Ordinals follow the Lifecycle.Event order: 0 is ON_CREATE, 2 is ON_RESUME, 4 is
                // ON_STOP and 5 is ON_DESTROY.
                int ordinal = event.ordinal();
                DialogNavigator navigator = (DialogNavigator) this.target;
                switch (ordinal) {
                    case 0: {
                        BaseDialogFragment2 dialogFragment = (BaseDialogFragment2) source;
                        Iterable backStack = (Iterable) navigator.getBackStackState().backStack.flow.getValue();
                        // When the back stack is an empty collection, the search is skipped and
                        // the dialog is dismissed.
                        if (!(backStack instanceof Collection) || !((Collection) backStack).isEmpty()) {
                            Iterator entryIterator = backStack.iterator();
                            while (entryIterator.hasNext()) {
                                if (Intrinsics.areEqual(((BackStackEntry) entryIterator.next()).id, dialogFragment.dialogId)) {
                                    // the dialog is still on the back stack, so it stays
                                    return;
                                }
                            }
                        }
                        // Reached only when no back stack entry has this dialog's id.
                        dialogFragment.dismissInternal(false, false, false);
                        break;
                    }
                    // On resume, the dialog's entry is removed from the back stack state, and a
                    // missing match changes nothing.
                    case 2: {
                        BaseFragment fragment = (BaseDialogFragment2) source;
                        for (Object entry : (Iterable) navigator.getBackStackState().dialogs.flow.getValue()) {
                            if (Intrinsics.areEqual(((BackStackEntry) entry).id, fragment.dialogId)) {
                                found = entry;
                            }
                        }
                        BackStackEntry backStackEntry = (BackStackEntry) found;
                        if (backStackEntry != null) {
                            navigator.getBackStackState().remove(backStackEntry);
                        }
                        break;
                    }
                    case 4: {
                        BaseDialogFragment2 dialogFragment = (BaseDialogFragment2) source;
                        // On stop, only a dialog that is no longer showing is treated as
                        // dismissed.
                        if (!dialogFragment.getDialogInternal().isShowing()) {
                            List list = (List) navigator.getBackStackState().backStack.flow.getValue();
                            // Searches from the end, so the last entry with the dialog's id is
                            // found. For ids [a, b, c] with c dismissed, previous() returns c, and
                            // nextIndex then gives 2.
                            ListIterator listIterator = list.listIterator(list.size());
                            int index;
                            while (true) {
                                if (!listIterator.hasPrevious()) {
                                    index = -1;
                                    break;
                                }
                                if (Intrinsics.areEqual(((BackStackEntry) listIterator.previous()).id, dialogFragment.dialogId)) {
                                    index = listIterator.nextIndex();
                                    break;
                                }
                            }
                            // getOrNull turns index -1 into null when the id is absent.
                            BackStackEntry backStackEntry = (BackStackEntry) CollectionsKt.getOrNull(list, index);
                            // When the found entry is not the last one, only a log line is added,
                            // and the pop below still runs.
                            if (!Intrinsics.areEqual(CollectionsKt.lastOrNull(list), backStackEntry)) {
                                Log.i("DialogFragmentNavigator", "Dialog " + dialogFragment + " was dismissed while it was not the top of the back stack, popping all dialogs above this dismissed dialog");
                            }
                            if (backStackEntry != null) {
                                navigator.popEntry(index, backStackEntry, false);
                            }
                        }
                        break;
                    }
                    case 5: {
                        BaseFragment fragment = (BaseDialogFragment2) source;
                        for (Object entry : (Iterable) navigator.getBackStackState().dialogs.flow.getValue()) {
                            if (Intrinsics.areEqual(((BackStackEntry) entry).id, fragment.dialogId)) {
                                found = entry;
                            }
                        }
                        BackStackEntry backStackEntry = (BackStackEntry) found;
                        if (backStackEntry != null) {
                            navigator.getBackStackState().remove(backStackEntry);
                        }
                        // On destroy, after the entry is removed, the observer detaches itself, so
                        // no later events reach it.
                        fragment.lifecycleRegistry.removeObserver(this);
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            case 3: {
                // Only ON_STOP acts, and a fragment without a content view is skipped.
                if (event == Lifecycle.Event.ON_STOP) {
                    View view = ((BaseFragment) this.target).contentView;
                    if (view != null) {
                        view.cancelPendingInputEvents();
                    }
                }
                return;
            }
            case 4: {
                int ordinal = event.ordinal();
                Cancellable cancellable = (Cancellable) this.target;
                // Only ON_RESUME, ordinal 2, disposes the cancellable. ON_PAUSE, ordinal 3, and
                // every other event do nothing.
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        cancellable.getClass();
                        return;
                    }
                    return;
                }
                cancellable.dispose();
                return;
            }
            case 5: {
                switch (event) {
                    case ON_RESUME: {
                        ResumeHandler d = (ResumeHandler) this.target;
                        d.getClass();
                        ((AppComponent) AppContainer.getInstance().appComponent).getClass();
                        // The stored state is true when the review flow is disabled, and false
                        // when it is enabled.
                        Boolean reviewUnavailable = !ReviewFlowConfig.getReviewFlowEnabled();
                        d.stateManager.set(reviewUnavailable);
                        AnalyticsEvent2 analyticsEvent2 = AnalyticsEvent2.rate_app_choice;
                        // Logs the rating-choice event with whether a camera config group option
                        // is enabled.
                        String state = "state: ".concat(((TaggedHolder) AppContainer.getInstance().configStore).getCameraConfig().settings.group.enabled ? "enabled" : "disabled");
                        d.analytics.logEvent(analyticsEvent2, state);
                        // While a trip is recording, the refresh and the monitor suspension are
                        // skipped.
                        if (!RecordingState.getInstance().isRecordingTrip()) {
                            d.holder.refresh();
                            ((RemoteInputDelegate) d.holder.delegate).getClass();
                            ObservableBase.getComplianceMonitor2().setSuspended(true);
                        }
                        BatteryInfoProvider batteryInfoProvider = DeviceServices.batteryInfoProvider;
                        AppServices appServices = AppServices.INSTANCE;
                        // The delayed task is posted only if battery optimisation is not being
                        // ignored and Build.MANUFACTURER or Build.BRAND equals the checked name,
                        // ignoring case.
                        if (!BatteryInfoProvider.isIgnoringBatteryOptimizations(AppServices.getAppContext())) {
                            String manufacturer = Build.MANUFACTURER;
                            if (manufacturer == null || !manufacturer.equalsIgnoreCase("xiaomi")) {
                                String brand = Build.BRAND;
                                if (brand == null || !brand.equalsIgnoreCase("xiaomi")) {
                                    break;
                                }
                            }
                            // Runs on the main thread after 1050 ms, just over one second.
                            new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(8, d), 1050L);
                        }
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            default:
                // Default kind: it unregisters before restoring, so the restore never runs twice.
                // Any event other than ON_CREATE is an error.
                if (event == Lifecycle.Event.ON_CREATE) {
                    source.getLifecycle().removeObserver(this);
                    ((SavedStateHandlesHolder) this.target).restoreState();
                    return;
                }
                throw new IllegalStateException(("Next event must be ON_CREATE, it was " + event).toString());
        }
    }

    /**
     * Fixes kind 0, the recreation branch, and rejects a null owner.
     */
    public LifecycleCallbackObserver(SavedStateRegistryOwner owner) {
        this.kind = 0;
        Intrinsics.checkNotNullParameter(owner, "owner");
        this.target = owner;
    }
}
