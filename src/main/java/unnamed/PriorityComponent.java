package unnamed;

/**
 * A prompt that registers with the components' priorities manager (RateUsComponent): it is active while showing,
 * and the manager stops it by closing it.
 */
public interface PriorityComponent extends TrackedComponent {
    boolean isShowing();

    void dismiss();

    void close();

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
