/*
 * Reads one config flag chosen by kind: an int from a long flag, a string flag, or one of three
 * boolean toggles. The default branch covers kind 4 and any other value.
 */
package unnamed;

public final class FeatureFlagSupplier implements ValueSupplier {
    public final int kind;

    public FeatureFlagSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                ((ConfigFlagsImpl) ((ConfigFlags) ConfigFlagsHolder.supplier.get())).getClass();
                long longValue = ((Long) ConfigFlagsImpl.longFlag.value()).longValue();
                // The narrowing cast keeps the low 32 bits, e.g. 4294967301L becomes 5.
                return (int) longValue;
            case 1:
                ((ConfigFlagsImpl) ((ConfigFlags) ConfigFlagsHolder.supplier.get())).getClass();
                return (String) ConfigFlagsImpl.stringFlag.value();
            case 2:
                ((PrimaryTogglesImpl) ((Marker3) PrimaryToggleHolder.supplier.get())).getClass();
                Boolean boolValue = (Boolean) PrimaryTogglesImpl.enabledFlag.value();
                // Throws NullPointerException if the flag value is null, instead of returning
                // null.
                boolValue.getClass();
                return boolValue;
            case 3:
                ((SecondaryTogglesImpl) ((SecondaryToggles) SecondaryToggleHolder.supplier.get())).getClass();
                Boolean boolValue2 = (Boolean) SecondaryTogglesImpl.enabledFlag.value();
                boolValue2.getClass();
                return boolValue2;
            default:
                ((TertiaryTogglesImpl) ((TertiaryToggles) TertiaryToggleHolder.supplier.get())).getClass();
                Boolean boolValue3 = (Boolean) TertiaryTogglesImpl.enabledFlag.value();
                boolValue3.getClass();
                return boolValue3;
        }
    }
}
