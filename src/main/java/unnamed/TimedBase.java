/*
 * Adds a millisecond duration field to the task base.
 */
package unnamed;

public abstract class TimedBase extends TaskBase {

    public long durationMillis;
}
