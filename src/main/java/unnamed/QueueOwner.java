package unnamed;

/** What ActionDispatcher's (context, owner) form keeps as its kind 24 target. */
public interface QueueOwner {
}
