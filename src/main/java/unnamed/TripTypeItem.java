package unnamed;

/**
 * One row of the trip type selection list. Category rows have no icon and no trip type.
 */
public final class TripTypeItem {

    public final Integer icon;
    public final String label;
    public final VehicleType tripType;
    public final ItemKind kind;
    public boolean selected;

    public TripTypeItem(Integer icon, String label, VehicleType tripType, ItemKind kind) {
        this.icon = icon;
        this.label = label;
        this.tripType = tripType;
        this.kind = kind;
    }
}
