package unnamed;

/**
 * The camera mode and the highest bit depth that the use cases being resolved ask for (CameraX's
 * SupportedSurfaceCombination feature settings); the surface-combination checks pick their tables by the mode.
 */
public final class SurfaceModeConfig {
    public final int cameraMode;
    public final int requiredMaxBitDepth;

    public SurfaceModeConfig(int cameraMode, int requiredMaxBitDepth) {
        this.cameraMode = cameraMode;
        this.requiredMaxBitDepth = requiredMaxBitDepth;
    }
}
