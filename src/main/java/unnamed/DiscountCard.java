package unnamed;

/**
 * The discount card of the UI components config.
 */
@ProvidedBy
public final class DiscountCard {
    public boolean enabled;
    public boolean showTripTracker;
    public boolean showDiscount;

    public DiscountCard() {
        this.enabled = false;
        this.showTripTracker = false;
        this.showDiscount = false;
    }

    // Leaves the fields at their Java defaults; the serializer sets each one.
    public DiscountCard(int unused) {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DiscountCard)) {
            return false;
        }
        DiscountCard that = (DiscountCard) other;
        return this.enabled == that.enabled && this.showTripTracker == that.showTripTracker && this.showDiscount == that.showDiscount;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + Boolean.hashCode(this.enabled);
        result = result * 31 + Boolean.hashCode(this.showTripTracker);
        result = result * 31 + Boolean.hashCode(this.showDiscount);
        return result;
    }

    @Override
    public String toString() {
        return "DiscountCard(" + "enabled=" + this.enabled + ", " + "showTripTracker=" + this.showTripTracker + ", " + "showDiscount=" + this.showDiscount + ")";
    }
}
