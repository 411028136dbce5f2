package unnamed;

/**
 * Companion object of ClockSyncMessage (a serializable model; no member of it is called).
 */
public final class ClockSyncMessageCompanion {
}
