/*
 * Thread factory that names threads with one of two prefixes and a counter owned by the factory.
 * The counter starts at 0 and is incremented before use, so a factory built with true names its
 * threads "WM.task-1", then "WM.task-2"; with false the prefix is "androidx.work-".
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory2 implements ThreadFactory {
    public final boolean useTaskPrefix;
    public final AtomicInteger threadCounter = new AtomicInteger(0);

    public NamedThreadFactory2(boolean z) {
        this.useTaskPrefix = z;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        RuntimeChecks.checkParameterNotNull(runnable, "runnable");
        String str2;
        if (this.useTaskPrefix) {
            str2 = "WM.task-";
        } else {
            str2 = "androidx.work-";
        }
        return new Thread(runnable, MessageFormatter.newBuilder(str2).append(this.threadCounter.incrementAndGet()).toString());
    }
}
