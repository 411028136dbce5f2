package unnamed;

import kotlin.Function;

/**
 * Declares no members of its own and only extends Function.
 */
public interface ContractMarker extends Function {}
