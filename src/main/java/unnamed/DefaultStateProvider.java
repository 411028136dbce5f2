package unnamed;

/** The state flags StateProviderHolder holds; the enabled flag is off unless set. */
public final class DefaultStateProvider implements StateProvider {
    public static final FlagValue enabledFlag = new FlagValue("enabledFlag", Boolean.FALSE);
}
