package unnamed;

/**
 * Answers a camera preview's request for a surface to draw into.
 */
public interface SurfaceRequestHandler {
    void onSurfaceRequested(SurfaceListener surfaceListener);
}
