package unnamed;

import kotlin.Function;

/**
 * A Function subtype with no members of its own.
 */
public interface ConfigMarker extends Function {
}
