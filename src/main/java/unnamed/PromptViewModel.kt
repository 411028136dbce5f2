package unnamed

import android.app.Activity

/** MainActivity's name for its prompt holder. */
typealias AppAssistance = PromptViewModel

/**
 * The main screen's assistance prompts (the app_assistance dialogs that MainActivityPromptHandler shows for a
 * PromptEvent), each made on its first use, plus the location-settings prompt and the permission flow that
 * MainActivity hands its results to. dialogActive is true while one of these prompts is up.
 */
open class PromptViewModel(activity: Activity) : ProviderOwner(activity) {
    @JvmField
    var dialogActive = false

    /** The component priorities: prompts count as CriticalDialogs there. */
    @JvmField
    val componentListener = AppContainer.getInstance().componentsPrioritiesManager as ComponentListener

    /** The activity the prompts are shown over. */
    @JvmField
    val host = activity as PromptHost

    // ProviderSupplier's kinds, in its order.
    @JvmField
    val warningDialog = lazy(ProviderSupplier(this, 0))

    @JvmField
    val locationFlow = lazy(ProviderSupplier(this, 1))

    @JvmField
    val taggedDialog = lazy(ProviderSupplier(this, 2))

    @JvmField
    val factoryDialog = lazy(ProviderSupplier(this, 4))

    @JvmField
    val backgroundDataDialog = lazy(ProviderSupplier(this, 5))

    @JvmField
    val cacheDialog = lazy(ProviderSupplier(this, 6))

    @JvmField
    val dialogOwner = lazy(ProviderSupplier(this, 7))

    @JvmField
    val notificationPrompt = lazy { NotificationPromptHolder() }

    @JvmField
    val wifiScanConfig = lazy { ConfigHolder() }

    @JvmField
    val wifiPromptHolder = lazy { WifiPromptHolder() }

    @JvmField
    val bluetoothDialog = lazy { BluetoothPermissionDialog() }

    @JvmField
    val airplanePromptHolder = lazy { AirplaneModePrompt() }

    @JvmField
    val unsupportedOsHolder = lazy { UnsupportedOsPrompt() }

    @JvmField
    val appLockHolder = lazy { AppLockPromptHolder() }

    @JvmField
    val locationSettings = lazy { LocationDialogController() }

    @JvmField
    val hintHolder = lazy { PermissionHintHolder() }

    /** MainActivity's name for the location permission flow. */
    @Suppress("UNCHECKED_CAST")
    val permissionFlow: Lazy<LocationPermissionFlow>
        get() = locationFlow as Lazy<LocationPermissionFlow>

    /** Takes down the prompt dialogs that are still up, so a new prompt starts from a cleared screen. */
    fun reset() {
        dialogActive = false
        if (wifiScanConfig.isInitialized()) wifiScanConfig.value.config?.dismiss()
        if (wifiPromptHolder.isInitialized()) wifiPromptHolder.value.dialog?.dismiss()
        if (locationSettings.isInitialized()) locationSettings.value.dialog?.dismiss()
        if (hintHolder.isInitialized()) hintHolder.value.dialog?.dismiss()
    }
}
