package unnamed;

/**
 * Companion of HomeState, held in its static Companion field.
 */
public final class HomeStateCompanion {
}
