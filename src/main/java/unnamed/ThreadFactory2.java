/*
 * Creates threads that all carry the one name and the daemon setting given at construction. Names
 * are not numbered, so threads from the same factory share a name. A null name makes newThread
 * throw.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.concurrent.ThreadFactory;

public final class ThreadFactory2 implements ThreadFactory {

    public final String name;
    public final boolean daemon;

    public ThreadFactory2(String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        String name = this.name;
        Intrinsics.checkNotNullParameter(name, "$name");
        Thread thread = new Thread(runnable, name);
        thread.setDaemon(this.daemon);
        return thread;
    }
}
