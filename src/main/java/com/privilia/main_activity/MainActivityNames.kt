package com.privilia.main_activity

import unnamed.AppContainer
import unnamed.AppForegroundTracker
import unnamed.AppServices
import unnamed.Callback2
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
