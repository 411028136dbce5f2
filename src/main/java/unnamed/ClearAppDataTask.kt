package unnamed

/** Kind 2: the background part of SystemUtils.clearAppData, which empties the app's database tables. */
class ClearAppDataTask(@JvmField val kind: Int, @JvmField val completion: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        AppServices.getAppDataBase().clearAllTables()
        return Unit
    }
}
