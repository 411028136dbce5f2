package unnamed;

/** Takes the SurfaceListener that TaskRunnable kind 10 sets. */
public interface SurfaceListenerHost {
    void setListener(SurfaceListener listener);
}
