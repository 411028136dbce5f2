package unnamed

/**
 * Base of the car-awareness manager that AppContainer keeps (CarAwarenessNotifier). state mirrors the launch-screen
 * state stored under "g_scrn_st_vw_key" (PermissionUtils.setStatus): refreshState() reads it back into the
 * container's manager, and the enrollment refresh applies it again through PermissionUtils.apply.
 */
abstract class CarConnectionManager {
    @JvmField
    var state: Int = 0

    companion object {
        @JvmStatic
        fun refreshState() {
            val manager = AppContainer.getInstance().fileSystemManager as? CarConnectionManager ?: return
            manager.state = (AppContainer.getInstance().storage as StorageManager).getInt("g_scrn_st_vw_key", 0)
        }
    }
}
