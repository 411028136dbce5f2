package unnamed;

/**
 * Companion object of Priority; getHigherPriority is reached statically on the enum.
 */
public final class PriorityCompanion {
}
