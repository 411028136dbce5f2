package unnamed;

/** The app's stored measurement eligibility (1 = eligible for trigger registration). */
public class EligibilityStore extends MeasurementPart {
    public long eligibility;

    public EligibilityStore(ScreenComponent component) {
        super(component);
    }

    public long getEligibility() {
        return eligibility;
    }
}
