/*
 * Future-backed request that asks a surface processor for a snapshot. processRequest builds the
 * snapshot task from the two stored values and the completer. It then passes that task, and a
 * second runnable holding the same completer, to the processor's executeSafely.
 */
package unnamed;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.ProcessingBridge;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

public final class ResolveTask implements RequestProcessor {

    public final DefaultSurfaceProcessor backend;

    public final int firstValue;

    public final int secondValue;

    public ResolveTask(DefaultSurfaceProcessor backendHandler, int i, int i2) {
        this.backend = backendHandler;
        this.firstValue = i;
        this.secondValue = i2;
    }

    @Override
    public final Object processRequest(Completer completer) {
        DefaultSurfaceProcessor backendHandler = this.backend;
        backendHandler.getClass();
        Object processTask = ProcessingBridge.pendingSnapshot(this.firstValue, this.secondValue, completer);
        LibraryFields.call(backendHandler, "executeSafely", new DispatchTask5(backendHandler, 25, processTask), new TaskRunnable2(24, completer));
        // The result arrives later through the completer, not through this return value.
        return "";
    }
}
