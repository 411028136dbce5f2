/*
 * Marker interface that adds nothing to ReadablePropertyBase; it only names a type.
 */
package unnamed;

public interface SecondsOfMinuteAccessor extends ReadablePropertyBase {
}
