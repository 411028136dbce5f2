package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableFuture extends Future {
    void addListener(Runnable listener, Executor executor);

    /** This interface's view of a Guava future (the CameraX futures the capture pipeline hands back). */
    static ListenableFuture of(com.google.common.util.concurrent.ListenableFuture future) {
        return new FutureResult(future);
    }
}
