/*
 * Four ways a dimension can be sized: fixed, wrapping content, matching a constraint or matching
 * the parent.
 */
package unnamed;

public enum SizeMode {
    FIXED,
    WRAP_CONTENT,
    MATCH_CONSTRAINT,
    MATCH_PARENT

}
