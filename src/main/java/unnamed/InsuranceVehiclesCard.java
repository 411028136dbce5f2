/*
 * Value holder for a single enabled flag. Equality, hash and text all come from that flag alone.
 */
package unnamed;

@ProvidedBy
public final class InsuranceVehiclesCard {
    public static final InsuranceVehiclesCardCompanion Companion = new InsuranceVehiclesCardCompanion();
    public boolean enabled;

    public InsuranceVehiclesCard() {
        this.enabled = false;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InsuranceVehiclesCard)) {
            return false;
        } else {
            InsuranceVehiclesCard card = (InsuranceVehiclesCard)other;
            return this.enabled == card.enabled;
        }
    }

    public int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    public String toString() {
        return StringHelpers.appendClosing(new StringBuilder("InsuranceVehiclesCard(enabled="), this.enabled, ")");
    }

    /**
     * Ignores its argument and leaves enabled at Java's default, false.
     */
    public InsuranceVehiclesCard(int seenFlags) {}
}
