package unnamed

/**
 * The app-state changes that a remote command asks for (DeviceStore kind 16), each handed to the
 * work that carries it out, as CommandChangeConfig and the engineering panel do.
 */
object AppState {

    /** Queues the config worker (soft replace); keepExisting follows the flag, as CommandChangeConfig does. */
    @JvmStatic
    fun setConfigUpdated(updated: Boolean) {
        AppUtils3.enqueueSoftReplace(updated)
    }

    /** Starts the speed-limit update with the given level (the panel's "Start SPL update"). */
    @JvmStatic
    fun setSpeedLimit(level: Int) {
        AppUtils3.enqueueReplace(level)
    }

    /** Starts the file upload worker under the given policy (the panel's "FORCE file upload"). */
    @JvmStatic
    fun requestUpload(mode: UploadMode) {
        AppUtils3.enqueueRefresh(mode)
    }
}
