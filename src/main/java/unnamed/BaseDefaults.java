/*
 * Abstract Scheduler subclass whose only addition is a shared zero-valued integer constant.
 */
package unnamed;

public abstract class BaseDefaults extends Scheduler {
    public static final int DEFAULT_VALUE = 0;
}
