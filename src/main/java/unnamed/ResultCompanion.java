package unnamed;

/**
 * Companion of Result; Result.EMPTY holds its one instance.
 */
public final class ResultCompanion {
}
