package unnamed

/**
 * AppServices' statics as one Kotlin value, for Kotlin code that takes the service facade as an
 * object (SendFeedbackClickListener's `val app = AppServices` imports it under that name).
 */
object AppServicesObject {
    fun getNetworkManager(): NetworkManager = AppServices.getNetworkManager()
}
