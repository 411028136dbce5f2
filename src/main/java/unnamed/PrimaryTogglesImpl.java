package unnamed;

/** A one-flag toggle group that FeatureFlagSupplier reads; off unless set (FlagValue: no flag service backs it). */
public final class PrimaryTogglesImpl implements Marker3 {
    public static final FlagValue enabledFlag = new FlagValue("enabledFlag", false);
}
