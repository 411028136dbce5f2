package unnamed

/** Whether the SDK API calls are traced (ValidationUtils.trackMethod traces only under this flag). */
object ApiTrace {
    @JvmStatic
    val enabled: Boolean
        get() = FeatureFlags3.isEnabled()
}
