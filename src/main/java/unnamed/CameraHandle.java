package unnamed;

import androidx.camera.core.impl.CameraInternal;

/**
 * The camera as the project's CameraX copies hold it (PreviewUseCase, ReportBuilder's surface node): CameraX's
 * CameraInternal, with its transform flag under the copies' name.
 */
public interface CameraHandle extends CameraInternal {
    /** Whether the camera applies its own transform (CameraInternal.getHasTransform). */
    default boolean hasTransform() {
        return getHasTransform();
    }
}
