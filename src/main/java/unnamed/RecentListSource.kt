package unnamed

/** The speed-limits queue as the SPL sync's scheduler (AppUtils3.enqueueReplace) checks it: CrashKitUtils' trip ids. */
object RecentListSource {
    @JvmStatic
    fun loadRecentList(): List<Any> = CrashKitUtils.queuedTripIds()
}
