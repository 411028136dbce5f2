package unnamed

import android.content.Context

/**
 * The app-wide values that SharedHolder2's settings checks read (under the name AppGlobals): the
 * application context, null before the app start sets it, and the brands device manager, whose
 * current device policy answers the power-save, app-lock and autostart questions.
 */
object DeviceGlobals {
    val appContext: Context?
        get() = AppServices.appContext

    val deviceState: ProxyHolder
        get() = AppServices.getBrandsDeviceManager()

    /** The signed-in account's store (its id is the driver GUID the sign-in reply stored). */
    fun accountStore(): AccountStore = AppGlobals.accountStore()

    /** The remote config store the app start put in the container. */
    fun component(): TaggedHolder = AppContainer.getInstance().configStore as TaggedHolder
}

/** The remote app config that the store holds. */
fun TaggedHolder.appConfig(): RemoteAppConfig = getCameraConfig()

/** The manufacturer's device policy that the app start picked. */
fun ProxyHolder.current(): PermissionHelper = device

/** Whether a vendor app lock keeps the app from being killed. */
fun PermissionHelper.appLockMode(): LockState = applicability

/** Whether the vendor's app launch manager (autostart) is on. */
fun PermissionHelper.autostartMode(): DetectionState = detectionState

typealias AppLockState = LockState

typealias AutostartState = DetectionState

/** The manufacturer's device policy, under the name IssueCollector reads it by. */
fun ProxyHolder.getState(): PermissionHelper = device

/** appLockMode, under the name IssueCollector reads it by. */
fun PermissionHelper.getLockState(): LockState = applicability

/** autostartMode, under the name IssueCollector reads it by. */
fun PermissionHelper.getToggleState(): DetectionState = detectionState
