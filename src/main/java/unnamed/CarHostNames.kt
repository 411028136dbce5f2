package unnamed

import androidx.car.app.utils.RemoteUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry

/**
 * The first commit's names for the car-app host-call pieces that TaskRunnable4 (kinds 14 and 15, androidx.car.app's
 * RemoteUtils.dispatchCallFromHost) uses: the call to the car host (RemoteUtils.HostCall), dispatched only once the
 * host's lifecycle is at least CREATED.
 */
typealias CarAppError = RemoteUtils.HostCall

typealias HostLifecycle = Lifecycle

typealias HostLifecycleRegistry = LifecycleRegistry

typealias HostLifecycleState = Lifecycle.State

/** The registry's current state (its private `state` field; getCurrentState is the public form). */
val LifecycleRegistry.state: Lifecycle.State
    get() = currentState
