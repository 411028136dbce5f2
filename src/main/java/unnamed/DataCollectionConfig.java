package unnamed;

import java.util.Objects;

/**
 * The data-collection block of the core config: the trip section (scans, motion, sensor streams,
 * barometer buffer) and the other-data section. DataCollectionConfigSerializer reads and writes it.
 */
@ProvidedBy
public final class DataCollectionConfig {
    public TripConfig trip;
    public OtherConfig other;

    public DataCollectionConfig() {
        this.trip = new TripConfig();
        this.other = new OtherConfig();
    }

    // Leaves both sections unset; the serializer sets each one.
    public DataCollectionConfig(int unused) {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DataCollectionConfig)) {
            return false;
        }
        DataCollectionConfig that = (DataCollectionConfig) other;
        return Objects.equals(this.trip, that.trip) && Objects.equals(this.other, that.other);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.trip) * 31 + Objects.hashCode(this.other);
    }

    @Override
    public String toString() {
        return "DataCollectionConfig(trip=" + this.trip + ", other=" + this.other + ")";
    }
}
