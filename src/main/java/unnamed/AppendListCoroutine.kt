package unnamed

/**
 * Returns value only when sourceItems is empty. targetItems is never written here.
 */
suspend fun <T> appendListCoroutine(value: T, sourceItems: List<Any?>, targetItems: MutableList<Any?>): T {
    for (item in sourceItems) {
        HashUtils.verify(item)
        // the per-item step dereferences a null receiver
        throw NullPointerException()
    }
    return value
}
