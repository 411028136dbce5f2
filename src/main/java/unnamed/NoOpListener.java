/*
 * Implements CallbackListener with no members of its own, so any behaviour it has comes from the
 * interface's defaults.
 */
package unnamed;

public final class NoOpListener implements CallbackListener {}
