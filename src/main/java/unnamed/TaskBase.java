package unnamed;

/**
 * Base of TimedBase; it adds no state or behaviour of its own.
 */
public abstract class TaskBase {
}
