package unnamed;

/** The config flags (numbers and text), 0 or unset unless set. */
public final class ConfigFlagsImpl implements ConfigFlags {
    public static final FlagValue intFlag = new FlagValue("intFlag", 0L);
    public static final FlagValue longFlag = new FlagValue("longFlag", 0L);
    public static final FlagValue defaultLongFlag = new FlagValue("defaultLongFlag", 0L);
    public static final FlagValue stringFlag = new FlagValue("stringFlag", null);
}
