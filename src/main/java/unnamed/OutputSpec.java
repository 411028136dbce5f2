package unnamed;

import android.graphics.Rect;

/**
 * How one output of ReportBuilder.linkConsumer is made (CameraX's SurfaceProcessorNode.OutConfig shape): rotation,
 * crop rect, format and mirroring, read by position.
 */
public class OutputSpec {
    public final int rotation;
    public final Rect cropRect;
    public final int format;
    public final boolean mirrored;

    public OutputSpec(int rotation, Rect cropRect, int format, boolean mirrored) {
        this.rotation = rotation;
        this.cropRect = cropRect;
        this.format = format;
        this.mirrored = mirrored;
    }
}
