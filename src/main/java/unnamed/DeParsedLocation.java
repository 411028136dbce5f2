package unnamed;

/**
 * A location fix parsed back from its stored form: lat/lon in coordinates, both timestamps of the
 * fix and the speed already converted to mph.
 */
public final class DeParsedLocation {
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
