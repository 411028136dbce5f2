package unnamed;

/**
 * A prompt that registers with the components' priorities manager (RateUsComponent), and is the callback of its own
 * dialog flow: it is active while showing, and the manager stops it by closing it.
 */
public interface PriorityComponent extends TrackedComponent, Callback2 {
    boolean isShowing();

    @Override
    void dismiss();

    void close();

    @Override
    void onDismissed();

    @Override
    default boolean isActive() {
        return isShowing();
    }

    @Override
    default void stop() {
        close();
    }
}
