package unnamed

/** Kind 2: shows the general compliance notification when launched (engineering panel action 46). */
class NotificationJob(@JvmField val kind: Int, @JvmField val completion: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        NotificationDebug.show()
        return Unit
    }
}
