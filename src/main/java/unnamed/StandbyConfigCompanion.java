package unnamed;

/**
 * Companion object of StandbyConfig (a serializable model; no member of it is called).
 */
public final class StandbyConfigCompanion {
}
