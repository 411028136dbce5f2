package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * The surface an output edge hands to its consumer (ReportBuilder.linkConsumer, CameraX's SettableSurface shape):
 * holds the future of the input surface and hands it back.
 */
public class SurfacePipeline {
    private final ListenableFuture<?> input;

    public SurfacePipeline(ListenableFuture<?> input) {
        this.input = input;
    }

    /** The future the consumer's surface is transformed from. */
    public ListenableFuture<?> getInput() {
        return input;
    }
}
