/*
 * Lists two session errors. Reordering them changes their ordinals, 0 and 1.
 */
package unnamed;

public enum SessionError {

    SESSION_ERROR_SURFACE_NEEDS_RESET /* 0 */,

    SESSION_ERROR_UNKNOWN /* 1 */;
}
