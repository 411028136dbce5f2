package unnamed;

import kotlin.Function;

/**
 * Declares no members, so subclasses implement everything Function requires.
 */
public abstract class MarkerBase implements Function {}
