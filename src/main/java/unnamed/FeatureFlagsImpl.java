package unnamed;

/** The feature switch flag, off unless set. */
public final class FeatureFlagsImpl {
    public static final FlagValue featureFlag = new FlagValue("featureFlag", Boolean.FALSE);
}
