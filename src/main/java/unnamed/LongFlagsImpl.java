package unnamed;

/**
 * The long feature flags, 0 unless set (no flag service backs them in the app, as with BooleanFlagsImpl); each
 * reader names its flag by its own field: MultiModeHelper modes 27, 28 and its other modes (INT_FLAG, LONG_FLAG,
 * SECONDARY_LONG_FLAG), ModeHandler (MAX_POLL, LEVEL_LIMIT), ResourceResolver (VALUE).
 */
public final class LongFlagsImpl implements LongFlags {
    public static final FlagValue INT_FLAG = new FlagValue("INT_FLAG", 0L);
    public static final FlagValue LONG_FLAG = new FlagValue("LONG_FLAG", 0L);
    public static final FlagValue SECONDARY_LONG_FLAG = new FlagValue("SECONDARY_LONG_FLAG", 0L);
    public static final FlagValue MAX_POLL = new FlagValue("MAX_POLL", 0L);
    public static final FlagValue LEVEL_LIMIT = new FlagValue("LEVEL_LIMIT", 0L);
    public static final FlagValue VALUE = new FlagValue("VALUE", 0L);
}
