package unnamed;

/**
 * Declares no members, so subclasses implement everything Marker requires.
 */
public abstract class MarkerBase implements Marker {}
