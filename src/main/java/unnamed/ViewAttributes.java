/*
 * Mutable holder on EventBase for altitude, speeds, accuracy, bearing and coordinates.
 */
package unnamed;

public final class ViewAttributes extends EventBase {

   public int altitude;
   public float speedMph;
   public float speedMps;
   public int accuracy;
   public float bearing;
   public float speedAccuracy;
   public double[] coordinates;
}
