package unnamed;

import java.util.concurrent.Executor;

/**
 * Kind 1: runs each task at once on the calling thread (the direct executor ConfigStorageCache
 * waits on its read task with).
 */
public final class InlineExecutor implements Executor {
    public final int kind;

    public InlineExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
