package unnamed;

import androidx.camera.core.Preview;

/**
 * Answers a camera preview's request for a surface to draw into (CameraX Preview.SurfaceProvider).
 */
public interface SurfaceRequestHandler extends Preview.SurfaceProvider {
}
