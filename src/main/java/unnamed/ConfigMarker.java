package unnamed;

import kotlin.Function;

/**
 * A Function<Object> subtype with no members of its own.
 */
public interface ConfigMarker extends Function<Object> {
}
