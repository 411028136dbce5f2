package unnamed;

/** Told when the screen it watches becomes visible or hidden. */
public interface LifecycleListener {
    void onVisibilityChanged(boolean visible);
}
