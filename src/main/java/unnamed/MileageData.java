package unnamed;

/**
 * The mileage row of the vehicle overview: its label, subtitle (verified date or update hint), the formatted mileage and whether updating it is enabled.
 */
public final class MileageData {
    public final String label;
    public final String subtitle;
    public final String mileage;
    public final boolean enabled;

    public MileageData(String label, String subtitle, String mileage, boolean enabled) {
        this.label = label;
        this.subtitle = subtitle;
        this.mileage = mileage;
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MileageData)) {
            return false;
        }
        MileageData that = (MileageData) other;
        return ObjectEquality.areEqual(this.label, that.label) && ObjectEquality.areEqual(this.subtitle, that.subtitle) && ObjectEquality.areEqual(this.mileage, that.mileage) && this.enabled == that.enabled;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + java.util.Objects.hashCode(this.label);
        result = result * 31 + java.util.Objects.hashCode(this.subtitle);
        result = result * 31 + java.util.Objects.hashCode(this.mileage);
        result = result * 31 + Boolean.hashCode(this.enabled);
        return result;
    }

    @Override
    public String toString() {
        return "MileageData(" + "label=" + this.label + ", " + "subtitle=" + this.subtitle + ", " + "mileage=" + this.mileage + ", " + "enabled=" + this.enabled + ")";
    }
}
