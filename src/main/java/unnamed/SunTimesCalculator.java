/*
 * Computes sunrise and sunset in epoch milliseconds for a latitude, longitude and moment, storing
 * the results in fields of this object. It derives a fractional day count, an anomaly, solar noon
 * and a declination, then solves for the half-day arc. polarState is 0 when timeMillis lies
 * strictly between sunrise and sunset and 1 otherwise. When the equation has no solution, both
 * times are -1.
 */
package unnamed;

public final class SunTimesCalculator {
  public long sunriseMillis;
  public long sunsetMillis;
  public int polarState;

  public static SunTimesCalculator instance;

  // Days and times are counted from the J2000 epoch (946728000000 ms)
  public final void computeSunTimes(double lat, double lon, long timeMillis) {
    // Dividing by 8.64E7 ms per day turns the time into days since the epoch, so exactly one day
    // after the epoch gives 1.0.
    float timeInDay = (timeMillis - 946728000000L) / 8.64E7F;

    float meanAnomaly = 6.240060F + 0.01720197F *
        timeInDay;
    double hourAngle = Math.sin(meanAnomaly) * 0.03341960161924362D +
        meanAnomaly;
    hourAngle += Math.sin(2F * meanAnomaly) * 0.00034906598739326D;
    hourAngle += Math.sin(3F * meanAnomaly) * 0.000005236000106378924D;
    hourAngle = hourAngle + 1.796593063D + Math.PI;

    // Rounds to the nearest whole day after shifting by the longitude as a fraction of a day
    // (lon/360), then adds the shift back to get solar noon.
    double noon = Math.round(timeInDay - 0.0009F - -lon / 360.0D) + 0.0009F + -lon / 360.0D;
    noon += 0.0053 * Math.sin(meanAnomaly);
    noon += -0.0069 * Math.sin(2D * hourAngle);

    double decl = Math.asin(Math.sin(hourAngle) * Math.sin(0.4092797040939331D));

    hourAngle = 0.01745329238474369D * lat;
    double sunSouth = Math.sin(-0.10471975803375244D) - Math.sin(hourAngle) * Math.sin(decl);

    double sunNorth = Math.cos(hourAngle) * Math.cos(decl);
    double theta = sunSouth / sunNorth;

    // No sunrise or sunset exists: theta ≥ 1 gives polarState 1, theta ≤ -1 gives polarState 0,
    // and both set the times to -1.
    if (theta >= 1.0D) {
      polarState = 1;
      sunriseMillis = -1L;
      sunsetMillis = -1L;
      return;
    }
    if (theta <= -1.0D) {
      polarState = 0;
      sunriseMillis = -1L;
      sunsetMillis = -1L;
      return;
    }

    // acos divided by 2π turns the angle into a fraction of a day, and sunrise and sunset sit the
    // same distance either side of noon.
    double theta_2 = (float) (Math.acos(theta) / 6.283185307179586D);
    sunriseMillis = (Math.round((noon - theta_2) * 8.64E7D) + 946728000000L);

    sunsetMillis = (Math.round((noon + theta_2) * 8.64E7D) + 946728000000L);

    if ((sunriseMillis < timeMillis) && (sunsetMillis > timeMillis))
      polarState = 0;
    else
      polarState = 1;
  }
}
