package unnamed;

/** The boolean feature flags, off unless set; each reader names its flag by its own field. */
public final class BooleanFlagsImpl implements BooleanFlags {
    public static final FlagValue enabledFlag = new FlagValue("enabledFlag", Boolean.FALSE);
    public static final FlagValue FLAG = new FlagValue("FLAG", Boolean.FALSE);
    public static final FlagValue VALUE = new FlagValue("VALUE", Boolean.FALSE);
    public static final FlagValue flag = new FlagValue("flag", Boolean.FALSE);
    public static final FlagValue SUPPORT_SHARED_PREFS = new FlagValue("SUPPORT_SHARED_PREFS", Boolean.FALSE);
}
