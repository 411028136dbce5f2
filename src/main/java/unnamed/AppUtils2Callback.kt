package unnamed

/** The callback checkTransitionApi gives enableTransitionUpdates: nothing waits on the request's outcome. */
class AppUtils2Callback(@JvmField val kind: Int) : Action2 {
    override fun run() {}
}
