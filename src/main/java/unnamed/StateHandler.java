package unnamed;

import androidx.camera.core.impl.utils.futures.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * The preview-stream flow's wait step (TaskRunnable kind 7): once the capture result came, waits
 * for the next frame of the exporter's preview implementation (its target; MultiTaskHandler kind 2
 * parks the completer until the TextureView draws it).
 */
public final class StateHandler implements AsyncFunction<Object, Object> {
    public final TripDataExporter exporter;

    public StateHandler(TripDataExporter exporter) {
        this.exporter = exporter;
    }

    @Override
    public ListenableFuture<Object> apply(Object input) {
        return ActionBar2.getFuture(new MultiTaskHandler(2, exporter.target));
    }
}
