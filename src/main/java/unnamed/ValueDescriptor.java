package unnamed;

/**
 * Describes the value a reader expects, for its error messages.
 */
public interface ValueDescriptor {
    String describeExpected();
}
