package unnamed;

/** Supplies a message text on demand. */
public interface MessageProvider {
    String getMessage();
}
