package unnamed;

/**
 * A location read back from a recorded trip: latitude and longitude in coordinates[0] and [1], speed in m/s,
 * the system and wall-clock timestamps of the fix.
 */
public class DeParsedLocation {
    public double[] coordinates;
    public int altitude;
    public int accuracy;
    public float speed;
    public float speedMPH;
    public float speedAccuracy;
    public float bearing;
    public long timestampSystem;
    public long timestampReal;
}
