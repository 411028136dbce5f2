package unnamed;

/**
 * The Trips tab setting of the tabs config; the tab is visible by default.
 */
@ProvidedBy
public final class TripsConfig {
    public boolean visible;

    public TripsConfig() {
        this.visible = true;
    }

    // Leaves the fields at their Java defaults; the serializer sets each one.
    public TripsConfig(int unused) {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TripsConfig)) {
            return false;
        }
        TripsConfig that = (TripsConfig) other;
        return this.visible == that.visible;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + Boolean.hashCode(this.visible);
        return result;
    }

    @Override
    public String toString() {
        return "TripsConfig(" + "visible=" + this.visible + ")";
    }
}
