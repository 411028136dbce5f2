package unnamed;

/**
 * A screen component that the components' priorities manager (ComponentListener) tracks: its type orders it
 * against the others, and an active one of a higher priority keeps the lower ones from showing.
 */
public interface TrackedComponent {
    ComponentType getType();

    boolean isActive();

    void stop();
}
