/*
 * Concrete CallbackListener that adds no members of its own.
 */
package unnamed;

public class BaseListener implements CallbackListener {}
