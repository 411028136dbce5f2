package unnamed;

/**
 * Declares no members of its own and only extends MarkerBase.
 */
public interface ContractMarker extends MarkerBase {}
