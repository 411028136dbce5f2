package com.privilia.main_activity

import unnamed.AppContainer
import unnamed.AppForegroundTracker
import unnamed.AppServices
import unnamed.Callback2
import unnamed.CarAwarenessNotifier
import unnamed.ComponentListener
import unnamed.ComponentType
import unnamed.CrashData2
import unnamed.FnolManager
import unnamed.RemoteAppConfig
import unnamed.StorageManager
import unnamed.TaggedHolder
import com.privilia.core.car_awareness.CarConnectionItem
import unnamed.LocationPermissionFlow
import unnamed.OverlayLifecycleCallbacks
import unnamed.TrackerHolder

/** The app's visibility state: the process lifecycle tracker that AppCoordinator.initialize installs. */
val AppContainer.appState: AppForegroundTracker
    get() = AppServices.lazyDefaults

/** Whether the app is in the foreground (the tracker's isForeground). */
val AppForegroundTracker.isVisible: Boolean
    get() = isForeground

/** The engineering trip overlay tracker that DriverApplication keeps in tracker ("eng_alw" only), else null. */
val AppContainer.tripRecorder: TrackerHolder?
    get() = tracker as TrackerHolder?

/** The tracker's overlay callbacks, which hold the overlay view. */
val TrackerHolder.session: OverlayLifecycleCallbacks?
    get() = callbacks as OverlayLifecycleCallbacks?

/** The permission types still to be handled in the flow. */
val LocationPermissionFlow.pendingPermissions: ArrayList<Any?>
    @Suppress("UNCHECKED_CAST")
    get() = deniedPermissions as ArrayList<Any?>

/** Acts on the next pending permission. */
fun LocationPermissionFlow.requestNext() = onPermissionStateChanged()

/** The flow's callback (flowCallback). */
var LocationPermissionFlow.callback: Callback2?
    get() = flowCallback
    set(value) {
        flowCallback = value
    }

/** The flow has no permission left: its callback is closed, as the flow closes it once every step is done. */
fun Callback2.onFinished() = dismiss()

/** The car-awareness manager (CarAwarenessNotifier), kept in the container slot TripEndedListener reads it from. */
val AppContainer.carConnectionManager: CarAwarenessNotifier
    get() = fileSystemManager as CarAwarenessNotifier

/** The manager's storage. */
val CarAwarenessNotifier.preferences: StorageManager
    get() = storageManager

/** The connection last offered to the user (stored as "p_car_pop_conn__j"), or null when none is pending. */
fun CarAwarenessNotifier.getPendingConnection(): CarConnectionItem? =
    AppServices.getGson().fromJson(storageManager.getString("p_car_pop_conn__j"), CarConnectionItem::class.java)

/** The app config the car-awareness timeout is read from. */
val CarAwarenessNotifier.configManager: TaggedHolder?
    get() = AppContainer.getInstance().configStore as TaggedHolder?

/** An expired flow takes its dialogs and notification down. */
fun CarAwarenessNotifier.clearPendingConnection() = clearConnectionUi()

/** The component priorities the car-awareness prompt is shown under. */
val CarAwarenessNotifier.priorities: ComponentListener
    get() = AppContainer.getInstance().componentsPrioritiesManager as ComponentListener

/** The current remote app config. */
fun TaggedHolder.current(): RemoteAppConfig = getCameraConfig()

/** The crash (FNOL) notification keeper. */
val AppContainer.fnolManager: FnolManager
    get() = FnolManager.instance

/** The time the crash notification counts from: when it was shown, else the crash time. */
val CrashData2.createdAt: Long
    get() = notificationShowTime ?: timestamp

/** The crash's id. */
val CrashData2.id: String
    get() = crashId

/** The prompt of this type is about to show (ComponentListener.setShowing). */
fun ComponentListener.markShown(componentType: ComponentType) = setShowing(componentType)
