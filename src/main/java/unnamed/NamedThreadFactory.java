package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

    public String namePrefix;
    public int priority;


    @Override
    public final Thread newThread(Runnable target) {
        return new WorkerThread(target, this.namePrefix, this.priority);
    }
}
