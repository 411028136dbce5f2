/*
 * Describes one geofence as Gson-serialisable data: an id, centre coordinates, radius, expiration,
 * transition bits and a root-point flag. getLocation turns the coordinates into a cached
 * DrvLocation. toGeofenceRequest checks the stored values and converts them into a Play services
 * Geofence. Two wrappers count as equal when their ids match.
 */
package com.privilia.core.driving.detection.geo;

import android.os.SystemClock;

import com.privilia.intsdk.model.data.DrvLocation;
import com.google.gson.annotations.SerializedName;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.Geofence;

public class GWrapper
{
    @SerializedName("id")
    private String id;
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;
    @SerializedName("radius")
    private float radius;
    @SerializedName("expiration")
    private long expiration;
    @SerializedName("transition")
    private int transition;
    @SerializedName("root_point")
    private boolean isRootPoint;
    /**
     * Marked transient so Gson neither writes nor reads it; getLocation fills it on first use.
     */
    public  transient DrvLocation location;
    public GWrapper()
    {
    }

    /**
     * Sets expiration to -1, so the geofence never expires, and transition to 3, which is the
     * enter bit (1) plus the exit bit (2) of Geofence transition types.
     */
    public GWrapper(final String id, final boolean isRootPoint, final double latitude, final double longitude, final float radius)
    {
        this.id = id;
        this.longitude = longitude;
        this.latitude = latitude;
        this.radius = radius;
        this.expiration = -1;
        this.transition = 3;
        this.isRootPoint = isRootPoint;
    }

    public final String getId()
    {
        return this.id;
    }

    public final double getLatitude()
    {
        return this.latitude;
    }

    public final double getLongitude()
    {
        return this.longitude;
    }

    /**
     * Built from the stored coordinates on the first call; later calls return the same cached
     * object.
     */
    public final DrvLocation getLocation()
    {
        if (this.location == null)
            this.location = new DrvLocation(this.latitude, this.longitude);
        return this.location;
    }

    public final float getRadius()
    {
        return this.radius;
    }

    /**
     * Only the ids are compared, so wrappers with different coordinates but the same id are equal.
     * The other wrapper's id must not be null.
     */
    @Override
    public final boolean equals(Object o)
    {
        return o instanceof GWrapper && ((GWrapper) o).id.equals(this.id);
    }

    public final boolean isRootPoint()
    {
        return this.isRootPoint;
    }

    /**
     * The argument n is the notification responsiveness in milliseconds. Each check throws before
     * any Geofence is built: checkArgument raises IllegalArgumentException, and checkNotNull
     * raises NullPointerException for a null id. For example, a latitude of 95.0 fails with
     * "Invalid latitude: 95.0".
     */
    public final Geofence toGeofenceRequest(int n)
    {
        final int transition = this.transition;
        final double latitude = this.latitude;
        final double longitude = this.longitude;
        final float radius = this.radius;
        boolean b = true;
        final boolean b2 = latitude >= -90.0 && latitude <= 90.0;
        // The capacity is the prefix length plus the number's text length; "Invalid latitude: "
        // has 18 characters.
        final StringBuilder sb = new StringBuilder(18 + String.valueOf(latitude).length());
        sb.append("Invalid latitude: ");
        sb.append(latitude);
        Preconditions.checkArgument(b2, sb.toString());
        final boolean b3 = longitude >= -180.0 && longitude <= 180.0;
        final StringBuilder sb2 = new StringBuilder(19 + String.valueOf(longitude).length());
        sb2.append("Invalid longitude: ");
        sb2.append(longitude);
        Preconditions.checkArgument(b3, sb2.toString());
        // Written as a negated greater-than test, so both a NaN radius and a zero radius fail.
        if (!(radius > 0.0f)) {
            b = false;
        }
        final StringBuilder sb3 = new StringBuilder(16 + String.valueOf(radius).length());
        sb3.append("Invalid radius: ");
        sb3.append(radius);
        Preconditions.checkArgument(b, sb3.toString());
        // A negative expiration means the geofence never expires
        long n2;
        if (this.expiration < 0L) {
            n2 = -1L;
        }
        else {
            // The absolute time is used only for the "Expiration not set" check. The builder still
            // gets the raw duration, so 60000 at an elapsed time of 1000000 gives 1060000 here and
            // 60000 below.
            n2 = SystemClock.elapsedRealtime() + this.expiration;
        }
        final String id = this.id;
        Preconditions.checkNotNull(id, "Request ID can't be set to null");
        if (transition == 0) {
            throw new IllegalArgumentException("Transitions types not set.");
        }
        // The dwell bit (4) is rejected because this method never sets a loitering delay. A
        // transition of 3 passes, while 5 or 7 throw.
        if ((transition & 0x4) != 0x0) {
            throw new IllegalArgumentException("Non-negative loitering delay needs to be set when transition types include GEOFENCE_TRANSITION_DWELL.");
        }
        if (n2 == Long.MIN_VALUE) {
            throw new IllegalArgumentException("Expiration not set.");
        }
        // A responsiveness of 0 is allowed, and any negative value throws.
        if (n >= 0) {
            return new Geofence.Builder().setRequestId(id).setTransitionTypes(transition).setCircularRegion(latitude, longitude, radius).setExpirationDuration(this.expiration).setNotificationResponsiveness(n).build();
        }
        throw new IllegalArgumentException("Notification responsiveness should be nonnegative.");
    }
}
