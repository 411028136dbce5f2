package unnamed;

/**
 * The text and number flags GeofenceManager's kinds 27 and 28 read: the same flags as ConfigFlagsImpl's, which
 * Authenticator's matching kinds read.
 */
public final class ProviderFlags {
    public static final FlagValue stringFlag = ConfigFlagsImpl.stringFlag;
    public static final FlagValue longFlag = ConfigFlagsImpl.longFlag;
}
