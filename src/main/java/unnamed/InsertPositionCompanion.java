package unnamed;

/**
 * Companion object of InsertPosition (Kotlin enum); it declares no members of its own.
 */
public final class InsertPositionCompanion {
}
