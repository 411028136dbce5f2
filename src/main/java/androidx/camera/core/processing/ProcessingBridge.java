package androidx.camera.core.processing;

import android.graphics.Matrix;
import android.os.Handler;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.processing.util.OutputSurface;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/** Hands the project's camera code the package-private and protected members of CameraX's processing package. */
public final class ProcessingBridge {
    private ProcessingBridge() {
    }

    public static Handler glHandler(DefaultSurfaceProcessor processor) {
        return processor.mGlHandler;
    }

    public static Map<SurfaceOutput, Surface> outputSurfaces(DefaultSurfaceProcessor processor) {
        return processor.mOutputSurfaces;
    }

    public static AtomicBoolean initialized(OpenGlRenderer renderer) {
        return renderer.mInitialized;
    }

    public static Thread glThread(OpenGlRenderer renderer) {
        return renderer.mGlThread;
    }

    public static Map<Surface, OutputSurface> outputSurfaceMap(OpenGlRenderer renderer) {
        return renderer.mOutputSurfaceMap;
    }

    public static Object pendingSnapshot(int jpegQuality, int rotationDegrees, CallbackToFutureAdapter.Completer<Void> completer) {
        return DefaultSurfaceProcessor.PendingSnapshot.of(jpegQuality, rotationDegrees, completer);
    }

    public static SurfaceOutput newSurfaceOutput(Surface surface, int targets, int format, Size size,
            SurfaceOutput.CameraInputInfo primary, Matrix sensorToBufferTransform) {
        return new SurfaceOutputImpl(surface, targets, format, size, primary, null, sensorToBufferTransform);
    }
}
