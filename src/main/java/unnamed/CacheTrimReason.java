/*
 * Enumerates reasons a cache can be trimmed, from fullness to expiry.
 */
package unnamed;

public enum CacheTrimReason {
    CACHE_FULL,
    CONTENT_STALE,
    USER_FORCED,
    CACHE_MANAGER_TRIMMED,
    TRIM_EXPIRED,;
}
