/*
 * Abstract base joining SignalListener and ResultSource, with no members of its own.
 */
package unnamed;

public abstract class BaseSignalHandler implements SignalListener, ResultSource {}
