/*
 * Drives the permission onboarding flow. The constructor picks a permission checker by Android
 * version, wraps it in a PermissionsFlow, creates the observable state holders and launches
 * ResumeCoroutine in the view-model scope. handlePermissionEvent turns each flow step into UI
 * state: it hides the popup, then signals finish, requests a location permission group, shows a
 * specific popup, or publishes the remaining permission types as a PermissionRequestState.
 * refreshPermissionStatuses pushes per-permission grant flags into the EventBuffers, and
 * observePermissionEvents starts a coroutine on the main dispatcher.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import android.os.Build;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PermissionFlowViewModel extends BaseViewModel {

    /**
     * Set once the first step has issued a location group request. While it is true, later events
     * for that step return early; nothing in this class clears it.
     */
    public final AtomicBoolean backgroundRequested;
    public final PermissionsFlow settingsNavigator;
    public final PermissionStateHolder permissionChecker;
    public final EventBuffer fullLocationState;
    public final EventBuffer phoneState;
    public final EventBuffer activityState;
    public final EventBuffer nearbyDevicesState;
    public final EventBuffer notificationState;
    public final MultiModeLiveData dialogState;
    public final MultiModeLiveData foregroundPromptState;
    public final MultiModeLiveData resultState;
    public final MultiModeLiveData finishState;
    public final EventBuffer rationaleState;
    public final AtomicBoolean initialized;
    /** The permission steps (settingsNavigator), under the name the onboarding permission screen reads. */
    public final PermissionsFlow onboardingScreenManager;
    /** The location request to make (foregroundPromptState), under the onboarding screen's name. */
    public final MultiModeLiveData locationRequest;

    public PermissionFlowViewModel(ActivityProvider provider) {
        super();
        Intrinsics.checkNotNullParameter(provider, "provider");
        // API 33+ uses Android13PermissionStateHolder. API 31–32, 30 and 29 use
        // LocationPermissionManager with modes 2, 1 and 0 respectively. Older releases use the
        // base PermissionStateHolder.
        PermissionStateHolder checker;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            android.app.Activity activity = provider.getActivity();
            Intrinsics.checkNotNullParameter(activity, "context");
            checker = new Android13PermissionStateHolder(activity, false);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            android.app.Activity activity = provider.getActivity();
            checker = new LocationPermissionManager(activity, 2);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            android.app.Activity activity = provider.getActivity();
            checker = new LocationPermissionManager(activity, 1);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            android.app.Activity activity = provider.getActivity();
            checker = new LocationPermissionManager(activity, 0);
        } else {
            android.app.Activity activity = provider.getActivity();
            checker = new PermissionStateHolder(activity);
        }
        this.permissionChecker = checker;
        android.app.Activity activity = provider.getActivity();
        this.settingsNavigator = new PermissionsFlow(activity, this.permissionChecker);
        this.onboardingScreenManager = this.settingsNavigator;
        this.fullLocationState = new EventBuffer();
        this.phoneState = new EventBuffer();
        this.activityState = new EventBuffer();
        this.nearbyDevicesState = new EventBuffer();
        this.notificationState = new EventBuffer();
        this.dialogState = new MultiModeLiveData(2);
        this.foregroundPromptState = new MultiModeLiveData(2);
        this.locationRequest = this.foregroundPromptState;
        this.resultState = new MultiModeLiveData(2);
        this.finishState = new MultiModeLiveData(2);
        this.rationaleState = new EventBuffer();
        this.backgroundRequested = new AtomicBoolean(false);
        this.initialized = new AtomicBoolean();
        // Runs at construction, so ResumeCoroutine starts as soon as the view model exists; no
        // dispatcher is passed here.
        CameraPhotoHelper.launchAsync(ValidationUtils.getViewModelScope(this), null, new ResumeCoroutine(this, null), 3);
    }

    /**
     * Groups entries by type in first-seen order and keeps only the distinct types. It then drops
     * foreground-only location when background-only is also present. Example: types [FG, Phone,
     * BG, Phone] give [Phone, BG]. The result holds types, not the entities.
     */
    public static ArrayList collapseRedundantPermissions(List list) {
        Iterable permissions = list;
        LinkedHashMap grouped = new LinkedHashMap();
        for (Object element : permissions) {
            PermissionEntity entity = (PermissionEntity) element;
            PermissionType key = entity.type;
            Object object = grouped.get(key);
            List list2;
            if (object == null) {
                object = new ArrayList();
                grouped.put(key, object);
            }
            list2 = (List)object;
            list2.add(element);
        }
        ArrayList localList = CollectionUtils.toArrayList(grouped.keySet());
        if (localList.contains(PermissionType.Only_FG_Location_Permission) && localList.contains(PermissionType.Only_BG_Location_Permission)) {
            localList.remove(PermissionType.Only_FG_Location_Permission);
        }
        return localList;
    }

    public final void handlePermissionEvent(PermissionDialogEntity event) {
        // Every event hides the popup first, so any branch that shows a popup replaces Hide, and
        // all other branches leave it hidden.
        this.dialogState.setValue(PopupState.Hide);
        if (event.type == PermissionsStep.AllDone) {
            // AllDone publishes null to finishState and returns before the empty-list check, so it
            // finishes even with no permissions.
            this.finishState.setValue(null);
            return;
        }
        List permissions = event.persmissions;
        if (((Collection)permissions).isEmpty()) {
            return;
        }
        // Ordinal 0 is the location step, guarded by backgroundRequested. Ordinals 1 and 2 publish
        // the collapsed type list with the flag true or false. Any other ordinal only leaves the
        // popup hidden.
        switch (event.type.ordinal()) {
            case 0:
                if (this.backgroundRequested.get()) return;
                // Only the first entry's type decides the action. Foreground-only requests its
                // group once. Background-only shows LocationBg without setting the flag, so later
                // events still reach this branch. Full on API 29+ shows LocationFull. Anything
                // else, including Full below API 29, shows Generic and requests a group.
                PermissionType objFirst = ((PermissionEntity) CollectionsKt.first(permissions)).type;
                if (objFirst == PermissionType.Only_FG_Location_Permission) {
                    this.backgroundRequested.set(true);
                    LocationRequestType.Companion.getClass();
                    this.foregroundPromptState.setValue(PermissionTypeMapper.toPermissionGroup(objFirst));
                } else if (objFirst == PermissionType.Only_BG_Location_Permission) {
                    this.dialogState.setValue(PopupState.LocationBg);
                } else if (objFirst == PermissionType.Full_Location_Permission && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    this.dialogState.setValue(PopupState.LocationFull);
                } else {
                    this.backgroundRequested.set(true);
                    MultiModeLiveData multiModeLiveData = this.dialogState;
                    multiModeLiveData.setValue(PopupState.Generic);
                    LocationRequestType.Companion.getClass();
                    MultiModeLiveData multiModeLiveData2 = this.foregroundPromptState;
                    multiModeLiveData2.setValue(PermissionTypeMapper.toPermissionGroup(objFirst));
                    return;
                }
                return;
            case 1:
                this.resultState.setValue(new PermissionRequestState(collapseRedundantPermissions(permissions), true));
                return;
            case 2:
                this.resultState.setValue(new PermissionRequestState(collapseRedundantPermissions(permissions), false));
                return;
            default:
        }
    }

    /** Takes the flow to the given step, as a permission event does. */
    public final void navigate(PermissionDialogEntity step) {
        handlePermissionEvent(step);
    }

    /** Hides the permission popup. */
    public final void dismissPopup() {
        this.dialogState.setValue(PopupState.Hide);
    }

    /**
     * Activity, phone and full-location flags are pushed on every call. Nearby devices is pushed
     * only on API 31+ and notifications only on API 33+; on older releases those buffers keep
     * their previous values.
     */
    public final void refreshPermissionStatuses() {
        EventBuffer stateValue;
        stateValue = this.activityState;
        stateValue.setValue(this.permissionChecker.isGranted(PermissionType.Activity_Permission));
        this.phoneState.setValue(this.permissionChecker.isGranted(PermissionType.Phone_Permission));
        this.fullLocationState.setValue(this.permissionChecker.isGranted(PermissionType.Full_Location_Permission));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            this.nearbyDevicesState.setValue(this.permissionChecker.isGranted(PermissionType.Nearby_Devices_Permission));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.notificationState.setValue(this.permissionChecker.isGranted(PermissionType.Post_Notification_Permission));
            }
        }
    }

    public final void observePermissionEvents() {
        CoroutineScope scope = ValidationUtils.getViewModelScope(this);
        CoroutineDispatcher defaultConfig = Dispatchers.getDefault();
        // Each call launches another ObservePermissionsCoroutine in the view-model scope, on
        // MainDispatcherHolder.mainDispatcher.
        CameraPhotoHelper.launchAsync(scope, MainDispatcherHolder.mainDispatcher, new ObservePermissionsCoroutine(this, null), 2);
    }
}
