package unnamed;

import java.util.concurrent.Executor;

/**
 * Runs each task at once on the calling thread. kind tells apart the places that make one.
 */
public final class TaskExecutor implements Executor {
    public static volatile TaskExecutor instance;
    /** The direct executor the messaging RPC's retry continues on (CoreRepository.then). */
    public static final TaskExecutor MAIN_THREAD = new TaskExecutor(0);
    public final int kind;

    public TaskExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable command) {
        command.run();
    }
}
