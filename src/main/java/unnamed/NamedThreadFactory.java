/*
 * Thread factory that wraps each task in a WorkerThread carrying the stored name prefix and
 * priority. With the no-arg constructor, the prefix stays null and the priority 0.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

    public String namePrefix;
    public int priority;

    public NamedThreadFactory() {
    }

    /** Threads named after the prefix, run at background priority (10). */
    public NamedThreadFactory(String namePrefix) {
        this.namePrefix = namePrefix;
        this.priority = 10;
    }


    @Override
    public final Thread newThread(Runnable target) {
        return new WorkerThread(target, this.namePrefix, this.priority);
    }
}
