/*
 * Base scheduler: subclasses supply schedule, and scheduleDirect forwards to it with a nanosecond
 * unit.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class AbstractScheduler implements Disposable
{
    public abstract Disposable schedule(Runnable runnable, TimeUnit unit);

    public void scheduleDirect(Runnable runnable)
    {
        schedule(runnable, TimeUnit.NANOSECONDS);
    }
}
