package unnamed

/**
 * What a TypedHolder request answer (its value) carries: the request's source (type 6: the
 * partner it logs in for) and its listener, and the SDK state answer of its other types.
 */
interface RequestContext {
    val source: Any?
    val listener: Any?

    fun onSdkState(code: Int, state: SdkState)
}
