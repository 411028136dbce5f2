package unnamed;

/**
 * A section of the trip detection config that the app keeps with the others but reads no setting
 * of; two sections are equal when both are present.
 */
@ProvidedBy
public final class TripStartConfig {
    @Override
    public boolean equals(Object other) {
        return other instanceof TripStartConfig;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "TripStartConfig()";
    }
}
