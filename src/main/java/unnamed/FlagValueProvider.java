/*
 * Reads a feature flag chosen by kind: kinds 1 to 3 each return a Boolean from a different flag
 * implementation, and every other kind returns an int taken from a Long flag.
 */
package unnamed;

public final class FlagValueProvider implements ConfigValueSource, ValueSink, MessageParser {
    public final int kind;

    public FlagValueProvider(int i) {
        this.kind = i;
    }

    @Override
    public Object readConfigValue() {
        int i = this.kind;
        switch (i) {
            case 1:
                ((PrimaryFeatureFlagsImpl) ((PrimaryFeatureFlags) BooleanFlagSupplier.INSTANCE.get())).getClass();
                Boolean bool1 = (Boolean) PrimaryFeatureFlagsImpl.flag.get();
                bool1.getClass();
                return bool1;
            case 2:
                ((SecondaryFeatureFlagsImpl) ((SecondaryFeatureFlags) SingletonProvider2.INSTANCE.get())).getClass();
                Boolean bool2 = (Boolean) SecondaryFeatureFlagsImpl.flag.get();
                bool2.getClass();
                return bool2;
            case 3:
                ((TertiaryFeatureFlagsImpl) ((TertiaryFeatureFlags) SingletonProvider3.INSTANCE.get())).getClass();
                Boolean bool3 = (Boolean) TertiaryFeatureFlagsImpl.flag.get();
                bool3.getClass();
                return bool3;
            default:
                ((IntConfigFlagsImpl) ((IntConfigFlags) IntFlagSupplier.INSTANCE.get())).getClass();
                // The Long is narrowed by a cast, so values outside the int range wrap: 4294967297
                // becomes 1.
                return Integer.valueOf((int) ((Long) IntConfigFlagsImpl.intValue.get()).longValue());
        }
    }

    @Override
    public void reset(Object obj) {
        ((TypedPair) obj).getClass();
    }
}
