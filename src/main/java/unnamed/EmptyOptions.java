/*
 * Options implementation with no members of its own, for use wherever an Options value is
 * required.
 */
package unnamed;

public class EmptyOptions implements Options {
}
