package unnamed;

/**
 * The open-helper callback that was running when a database callback failed; CallbackException
 * carries it. Declaration order fixes ordinal(), which LifecycleEventMappings reads.
 */
public enum ObservationDetector {
    ON_CONFIGURE,
    ON_CREATE,
    ON_UPGRADE,
    ON_DOWNGRADE,
    ON_OPEN
}
