/*
 * Rejection handler for a camera thread pool that only logs each refused task.
 */
package unnamed;

import androidx.camera.core.Logger;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class LoggingRejectionHandler implements RejectedExecutionHandler {

    @Override
    public final void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        // Returning normally means the task is dropped without running and the submitter gets no
        // exception.
        Logger.e("CameraExecutor", "A rejected execution occurred in CameraExecutor!");
    }

}
