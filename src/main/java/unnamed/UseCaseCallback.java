package unnamed;

/**
 * The callback a camera controller keeps with each use case (UseCaseTask hands it to the UseCaseRegistry's entry).
 * Nothing calls a member of it.
 */
public interface UseCaseCallback {
}
