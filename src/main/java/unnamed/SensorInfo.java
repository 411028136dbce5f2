/*
 * Captures a device sensor's identity, delay limits and resolution for JSON output. The
 * constructor maps the Android sensor type to a short text name and copies vendor, version and
 * delay bounds from the platform Sensor. The caller supplies resolution and kind separately, and
 * the kind only selects the unit key under which maxRange is later written.
 */
package unnamed;

import android.hardware.Sensor;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Describes a device sensor; the unit of its max range depends on the kind.
 */
public final class SensorInfo {
    // kinds
    static final int ACCEL = 0;
    static final int BARO = 1;
    static final int GYRO = 2;

    /**
     * Set by the caller and not derived from sensor.getType(), so it must agree with the sensor
     * passed in.
     */
    public final int kind;
    public final String typeName;
    public final String vendor;
    public final String version;
    public final float minDelay;
    public float maxDelay;
    public final float resolution;
    /**
     * Not set by the constructor; it stays 0.0 unless assigned before writeMaxRange.
     */
    public float maxRange;

    public SensorInfo(Sensor sensor, float resolution, int kind) {
        this.kind = kind;
        // Any type not listed here, such as an uncalibrated gyroscope, is named "unknown".
        typeName = switch (sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER -> "accel";
            case Sensor.TYPE_MAGNETIC_FIELD -> "magnet";
            case Sensor.TYPE_GYROSCOPE -> "calibrated_gyro";
            case Sensor.TYPE_PRESSURE -> "baro";
            case Sensor.TYPE_GRAVITY -> "gravity";
            case Sensor.TYPE_LINEAR_ACCELERATION -> "linear_acc";
            case Sensor.TYPE_ROTATION_VECTOR -> "quaternion";
            case Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR -> "attitude";
            default -> "unknown";
        };
        this.resolution = resolution;
        vendor = sensor.getVendor();
        version = String.valueOf(sensor.getVersion());
        maxDelay = 0.f;
        maxDelay = sensor.getMaxDelay();
        // Both delays arrive as ints from the platform and are widened to float.
        minDelay = sensor.getMinDelay();
    }

    /**
     * Writes only one name-value pair, so the caller must have an object open on the writer.
     */
    public final void writeMaxRange(JsonWriter out) throws IOException {
        switch (kind) {
            case ACCEL:
                out.name("maxRange_ms2").value(maxRange);
                break;
            case BARO:
                out.name("maxRange_hPa").value(maxRange);
                break;
            // Every kind other than ACCEL and BARO, including GYRO, is written with the
            // radians-per-second key.
            default:
                out.name("maxRange_rads").value(maxRange);
                break;
        }
    }
}
