package unnamed;

/** Hands out the one MeasurementConsentFlags (GeofenceManager: ConsentProviderHolder.INSTANCE.get()). */
public final class ConsentProviderHolder implements Provider2 {
    public static final ConsentProviderHolder INSTANCE = new ConsentProviderHolder();
    private final MeasurementConsentFlags flags = new MeasurementConsentFlags();

    @Override
    public Object get() {
        return flags;
    }
}
