package unnamed;

import java.util.concurrent.Future;

/**
 * A surface listener set on its host by TaskRunnable kind 10: FragmentTask type 0 runs its work
 * (execute) and any other type cancels its future.
 */
public abstract class SurfaceListener {
    public Future<?> future;

    public abstract void execute();
}
