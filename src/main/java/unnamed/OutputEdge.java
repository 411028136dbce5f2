package unnamed;

import android.util.Size;

import androidx.core.util.Preconditions;

/**
 * One edge of ReportBuilder's surface processing (CameraX's SurfaceEdge shape): the parent edge gives its size and
 * whether camera info goes with it; an output edge is linked to one consumer through its pipeline, once.
 */
public class OutputEdge {
    /** The edge's stream size. */
    public static final class Sizing {
        public final Size size;

        public Sizing(Size size) {
            this.size = size;
        }
    }

    public final Sizing sizing;
    public final boolean useCameraInfo;
    public final SurfacePipeline pipeline;
    /** Set by linkConsumer on the main thread; a consumer may be linked only once. */
    public boolean linked;

    public OutputEdge(Size size, boolean useCameraInfo, SurfacePipeline pipeline) {
        this.sizing = new Sizing(size);
        this.useCameraInfo = useCameraInfo;
        this.pipeline = pipeline;
    }

    /** Checked before linking: an edge whose input was canceled is closed. */
    public void ensureReady() {
        Preconditions.checkState(!pipeline.getInput().isCancelled(), "Edge is already closed.");
    }
}
