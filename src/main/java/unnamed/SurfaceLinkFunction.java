package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;
import android.view.Surface;
import androidx.camera.core.CameraEffect;
import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.processing.ProcessingBridge;
import androidx.core.util.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * ReportBuilder.linkConsumer's transform of an output edge's input surface into the consumer's surface output
 * (CameraX's SurfaceEdge.createSurfaceOutputFuture): the surface at the edge's size, with the input's size, crop,
 * rotation, mirroring and camera.
 */
public final class SurfaceLinkFunction implements AsyncFunction<Object, Object> {
    private final OutputEdge node;
    private final SurfacePipeline pipeline;
    private final int rotation;
    private final Size inputSize;
    private final Rect cropRect;
    private final int format;
    private final boolean mirroring;
    private final CameraHandle camera;

    public SurfaceLinkFunction(OutputEdge node, SurfacePipeline pipeline, int rotation, Size inputSize, Rect cropRect,
            int format, boolean mirroring, CameraHandle camera) {
        this.node = node;
        this.pipeline = pipeline;
        this.rotation = rotation;
        this.inputSize = inputSize;
        this.cropRect = cropRect;
        this.format = format;
        this.mirroring = mirroring;
        this.camera = camera;
    }

    @Override
    public ListenableFuture<Object> apply(Object input) {
        Surface surface = (Surface) Preconditions.checkNotNull(input);
        SurfaceOutput.CameraInputInfo info = SurfaceOutput.CameraInputInfo.of(inputSize, cropRect, camera, rotation, mirroring);
        // The copied edge serves preview only (PreviewUseCase's effect targets).
        SurfaceOutput output = ProcessingBridge.newSurfaceOutput(surface, CameraEffect.PREVIEW, format, node.sizing.size, info, new Matrix());
        return Futures.immediateFuture(output);
    }
}
