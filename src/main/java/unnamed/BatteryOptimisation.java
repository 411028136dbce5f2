package unnamed;

/**
 * The battery-optimisation popup setting of the compliance config.
 */
@ProvidedBy
public final class BatteryOptimisation {
    public boolean popupEnabled;

    public BatteryOptimisation() {
        this.popupEnabled = false;
    }

    // Leaves the fields at their Java defaults; the serializer sets each one.
    public BatteryOptimisation(int unused) {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BatteryOptimisation)) {
            return false;
        }
        BatteryOptimisation that = (BatteryOptimisation) other;
        return this.popupEnabled == that.popupEnabled;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + Boolean.hashCode(this.popupEnabled);
        return result;
    }

    @Override
    public String toString() {
        return "BatteryOptimisation(" + "popupEnabled=" + this.popupEnabled + ")";
    }
}
