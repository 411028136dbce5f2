/*
 * Holds one location sample whose fields carry short Gson names, built either from an Android
 * Location or from a ViewAttributes record. Both full constructors fill the same fields, including
 * speed in m/s, mph and km/h, with speed and bearing kept to one decimal. The smaller constructors
 * chain, each setting the final coordinates first and then adding altitude, timestamp, speed and
 * bearing in turn. Equality and hashing look only at latitude and longitude.
 */
package com.privilia.intsdk.model.data;

import android.location.Location;
import android.os.Build;
import android.os.SystemClock;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

import unnamed.ViewAttributes;
import unnamed.CommonUtils2;
import unnamed.UtilityParams;

public class DrvLocation implements Serializable {

    @SerializedName("lat")
    public final double lat;
    @SerializedName("lon")
    public final double lon;
    @SerializedName("alt")
    public int alt = 0;
    @SerializedName("acc")
    public int accuracy = 0;
    @SerializedName("spd_acc")
    public float speedAccuracy = -1;
    @SerializedName("spd")
    public float speed = 0;
    @SerializedName(value = "ts")
    public long timestamp;
    @SerializedName(value = "tsc")
    public long tsc = 0;
    @SerializedName("tsd")
    public long tsd = 0;
    @SerializedName("mph")
    public float speedMPH = 0;
    @SerializedName("kmh")
    public float speedKMH = 0;
    @SerializedName(value = "bear")
    public float bearing = 0;
    @SerializedName(value = "has_speed")
    public boolean isHasSpeed = false;

    @Override
    public final boolean equals(Object obj) {
        // Only the coordinates are compared, so two samples at the same point with different
        // times, speeds or accuracy are equal.
        if (obj instanceof DrvLocation) {
            DrvLocation o = (DrvLocation)obj;
            if (o.lat == this.lat && o.lon == this.lon) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Adding 0.0 maps -0.0 to 0.0, since equals treats them as equal.
        return 31 * Double.hashCode(lat + 0.0) + Double.hashCode(lon + 0.0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("[");
        // Produces "[lat,lon,accuracy,timestamp]", for example "[45.1,7.6,12,1000]".
        sb.append(lat).append(",").append(lon).append(",").append(accuracy).append(",").append(timestamp).append("]");
        return sb.toString();
    }

    public DrvLocation(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    public DrvLocation(double lat, double lon, int alt) {
        this(lat, lon);
        this.alt = alt;
    }

    public DrvLocation(double lat, double lon, int alt, long tsh) {
        this(lat, lon, alt);
        this.timestamp = tsh;
    }

    public DrvLocation(double lat, double lon, int alt, long tsh, float speed, float bearing) {
        this(lat, lon, alt, tsh);
        this.bearing = bearing;
        this.speed = speed;
    }

    public DrvLocation(ViewAttributes deParsedLocation) {
        this.lat = deParsedLocation.coordinates[0];
        this.lon = deParsedLocation.coordinates[1];
        this.alt = deParsedLocation.altitude;
        this.accuracy = deParsedLocation.accuracy;
        // Rounding the float's decimal string rather than its binary value gives the expected
        // half-up result, for example 12.25f becomes "12.25" and then 12.3.
        this.speed = new BigDecimal(String.valueOf(deParsedLocation.speedMps)).setScale(1, RoundingMode.HALF_UP).floatValue();
        this.timestamp = deParsedLocation.systemTime;
        this.bearing = new BigDecimal(String.valueOf(deParsedLocation.bearing)).setScale(1, RoundingMode.HALF_UP).floatValue();
        // tsc and timestamp both take systemTime here, while tsd takes the record's own time.
        this.tsc = deParsedLocation.systemTime;
        this.tsd = deParsedLocation.time;
        this.speedMPH = deParsedLocation.speedMph;
        // km/h is m/s times 3.6, for example 10 m/s gives about 36 and is stored as 36.0.
        this.speedKMH = new BigDecimal(String.valueOf(deParsedLocation.speedMps * 3.6f)).setScale(1, RoundingMode.HALF_UP)
                .floatValue();
        this.speedAccuracy = new BigDecimal(String.valueOf(deParsedLocation.speedAccuracy)).setScale(3, RoundingMode.HALF_UP)
                .floatValue();
        // Always true for this source, whatever the speed value.
        this.isHasSpeed = true;
    }

    public DrvLocation(Location location) {
        this.lat = UtilityParams.round(location.getLatitude(), 6);
        this.lon = UtilityParams.round(location.getLongitude(), 6);
        // The casts drop the fraction, so an accuracy of 12.9 m is stored as 12.
        this.alt = (int)location.getAltitude();
        this.accuracy = (int)location.getAccuracy();
        this.speed = UtilityParams.round(1, location.getSpeed());
        this.timestamp = location.getTime();
        this.bearing = UtilityParams.round(1, location.getBearing());
        // Wall clock minus uptime gives the boot time, and adding the fix's uptime in ms turns it
        // into wall-clock time; for example, now 1,000,000 ms, uptime 50,000 ms and a fix at
        // 49,000 ms uptime give 999,000.
        this.tsc = System.currentTimeMillis() - SystemClock.elapsedRealtime() + (location.getElapsedRealtimeNanos() / 1000000);
        this.tsd = CommonUtils2.getWallClockMillis();
        // 1 m/s is 2.23694 mph, so 10 m/s gives 22.3694 before rounding.
        this.speedMPH = UtilityParams.round(1, (location.getSpeed() * 2.23694f));
        this.speedKMH = UtilityParams.round(1, (location.getSpeed() * 3.6f));

        // hasSpeedAccuracy and getSpeedAccuracyMetersPerSecond exist only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (location.hasSpeedAccuracy()) {
                this.speedAccuracy = UtilityParams.round(3, location.getSpeedAccuracyMetersPerSecond());
            }
        }
        this.isHasSpeed = location.hasSpeed();
    }

}
