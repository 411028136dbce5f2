package unnamed;

/** A token handed to a callback with its status (TaskRunnable kind 26). */
public final class Token {
}
