package unnamed

/** Where uploadOdometerCoroutine hands its follow-up action: on the app's background threads, or at once. */
object OdometerQueue {
    @JvmStatic
    fun post(action: Runnable, background: Boolean) {
        if (background) {
            BackgroundExecutor.getInstance().post(action)
        } else {
            action.run()
        }
    }
}
