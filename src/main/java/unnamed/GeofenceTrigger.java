package unnamed;

/**
 * A geofence event to route to one of a registration's pending intents: its transition type (0 exit,
 * 1 enter) and whether the device is loitering.
 */
public final class GeofenceTrigger {
    public int transitionType;
    public boolean loitering;
}
