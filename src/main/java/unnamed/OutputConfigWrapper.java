package unnamed;

/**
 * Wraps one platform output configuration (or the state that stands for it on older devices).
 */
public abstract class OutputConfigWrapper {
    public final Object config;

    public OutputConfigWrapper(Object config) {
        this.config = config;
    }

    public abstract Object getValue();

    public abstract String getCameraId();

    public abstract void setTimestamp(long timestamp);

    public abstract void setPhysicalCameraId2(String cameraId);

    /** Devices without stream use cases ignore it. */
    public void setUseCase(long useCase) {
    }
}
