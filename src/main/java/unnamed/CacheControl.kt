package unnamed

/**
 * okhttp's CacheControl from its parsed directives. Its constructor is private (the served okhttp
 * builds it only inside CacheControl.parse), so it is reached by reflection.
 */
fun CacheControl(
    noCache: Boolean,
    noStore: Boolean,
    maxAgeSeconds: Int,
    sMaxAgeSeconds: Int,
    isPrivate: Boolean,
    isPublic: Boolean,
    mustRevalidate: Boolean,
    maxStaleSeconds: Int,
    minFreshSeconds: Int,
    onlyIfCached: Boolean,
    noTransform: Boolean,
    immutable: Boolean,
    headerValue: String?
): okhttp3.CacheControl {
    val z = Boolean::class.javaPrimitiveType
    val i = Int::class.javaPrimitiveType
    val constructor = okhttp3.CacheControl::class.java.getDeclaredConstructor(
        z, z, i, i, z, z, z, i, i, z, z, z, String::class.java
    )
    constructor.isAccessible = true
    return constructor.newInstance(
        noCache, noStore, maxAgeSeconds, sMaxAgeSeconds, isPrivate, isPublic, mustRevalidate,
        maxStaleSeconds, minFreshSeconds, onlyIfCached, noTransform, immutable, headerValue
    )
}
