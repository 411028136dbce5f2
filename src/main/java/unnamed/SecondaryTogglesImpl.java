package unnamed;

/** A one-flag toggle group that FeatureFlagSupplier reads; off unless set (FlagValue: no flag service backs it). */
public final class SecondaryTogglesImpl implements SecondaryToggles {
    public static final FlagValue enabledFlag = new FlagValue("enabledFlag", false);
}
