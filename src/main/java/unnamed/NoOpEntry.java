/*
 * Empty BaseEntry subclass that adds no state or behavior of its own.
 */
package unnamed;

public final class NoOpEntry extends BaseEntry {
}
