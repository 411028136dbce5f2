package unnamed;

/**
 * Companion object of ConnectivityTriggersConfig (a serializable model; no member of it is called).
 */
public final class TriggersCompanion {
}
