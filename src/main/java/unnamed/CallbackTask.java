package unnamed;

import android.view.Surface;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.OpenGlRenderer;
import androidx.camera.core.processing.ProcessingBridge;
import androidx.core.util.Consumer;

/**
 * Multi-role callback chosen by kind. Kind 2 is the surface processor's close listener for one
 * output surface (CameraX DefaultSurfaceProcessor's): when the surface output asks to close, it is
 * closed, dropped from the processor's outputs, and its Surface is unregistered from the renderer.
 * Kinds 13 and 26 are AppCoordinator's logger part and odometer-readings callback; they hold their
 * owner only.
 */
public final class CallbackTask implements Consumer<SurfaceOutput.Event> {
    public final int kind;
    public final Object owner;
    public final Object target;

    public CallbackTask(int kind) {
        this(null, kind, null);
    }

    public CallbackTask(int kind, Object owner) {
        this(owner, kind, null);
    }

    public CallbackTask(Object owner, int kind, Object target) {
        this.owner = owner;
        this.kind = kind;
        this.target = target;
    }

    /** Kind 26: a vehicle's readings, stored by the fetch, go to the coordinator's readings stream (its view). */
    public void onOdometerReadings(String vehicleId, java.util.List readings) {
        ((EventBuffer) ((AppCoordinator) owner)._view).postValue(readings);
    }

    @Override
    public void accept(SurfaceOutput.Event event) {
        SurfaceOutput surfaceOutput = (SurfaceOutput) target;
        surfaceOutput.close();
        Surface removed = ProcessingBridge.outputSurfaces((DefaultSurfaceProcessor) owner).remove(surfaceOutput);
        if (removed != null) {
            ((OpenGlRenderer) LibraryFields.get(owner, "mGlRenderer")).unregisterOutputSurface(removed);
        }
    }
}
