/*
 * Supplies one fixed object. The constructor wraps a new MeasurementFlags4 in a ConstantSupplier,
 * and get() casts that supplier's instance to AnalyticsSettings.
 */
package unnamed;

public final class ProviderHolder implements Provider2 {

    public static final ProviderHolder instance = new ProviderHolder();

    public final ConstantSupplier delegate;

    public ProviderHolder() {
        MeasurementFlags4 flags = new MeasurementFlags4();
        delegate = new ConstantSupplier(flags);
    }

    @Override
    public final Object get() {
        return (AnalyticsSettings) delegate.instance;
    }
}
