/*
 * Enumerates five sensor kinds; constant names are lower case.
 */
package unnamed;

public enum SensorType {
    gps,
    accel,
    gyro,
    baro,
    magnet
}
