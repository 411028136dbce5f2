package unnamed;

/**
 * Companion object of BtTriggerConfig (a serializable model; no member of it is called).
 */
public final class BtTriggerConfigCompanion {
}
