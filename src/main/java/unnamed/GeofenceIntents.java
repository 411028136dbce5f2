/*
 * Holds a geofence's parameters and its PendingIntents, plus a mutable enabled flag that starts
 * false. selectPendingIntent chooses which intent a trigger fires.
 */
package unnamed;

import android.app.PendingIntent;

public final class GeofenceIntents {
    public final PendingIntent enterIntent;
    public final PendingIntent exitIntent;
    public final PendingIntent dwellIntent;
    public final PendingIntent fallbackIntent;
    public final int requestCode;
    public final int transitionTypes;
    public final int notificationResponsiveness;
    public final Integer loiteringDelay;
    public final long expirationTime;
    public final long dwellTime;
    public boolean enabled;

    public GeofenceIntents(int requestCode, int transitionTypes, int notificationResponsiveness, Integer loiteringDelay, long expirationTime, long dwellTime, PendingIntent enterIntent, PendingIntent exitIntent, PendingIntent dwellIntent, PendingIntent fallbackIntent) {
        this.requestCode = requestCode;
        this.transitionTypes = transitionTypes;
        this.notificationResponsiveness = notificationResponsiveness;
        this.loiteringDelay = loiteringDelay;
        this.expirationTime = expirationTime;
        this.dwellTime = dwellTime;
        this.enterIntent = enterIntent;
        this.exitIntent = exitIntent;
        this.dwellIntent = dwellIntent;
        this.fallbackIntent = fallbackIntent;
        this.enabled = false;
    }

    /**
     * Transition type 0 uses exitIntent when it is set. Type 1 uses enterIntent when it is set. If
     * that intent is null, a loitering trigger with expirationTime <= dwellTime falls back to
     * fallbackIntent for type 0 or dwellIntent for type 1. For example, type 1 with enterIntent
     * null, loitering true, expiration 5000 and dwell 10000 returns dwellIntent.
     */
    public final PendingIntent selectPendingIntent(GeofenceTrigger geofenceTrigger) {
        long dwellTime = this.dwellTime;
        long expirationTime = this.expirationTime;
        boolean loitering = geofenceTrigger.loitering;
        int transitionType = geofenceTrigger.transitionType;
        if (transitionType == 0) {
            PendingIntent exitIntent = this.exitIntent;
            if (exitIntent != null) {
                return exitIntent;
            }
            if (loitering && expirationTime <= dwellTime) {
                return this.fallbackIntent;
            }
        } else if (transitionType == 1) {
            PendingIntent enterIntent = this.enterIntent;
            if (enterIntent != null) {
                return enterIntent;
            }
            if (loitering && expirationTime <= dwellTime) {
                return this.dwellIntent;
            }
        }
        // Other transition types, and unmet fallback conditions, yield null.
        return null;
    }
}
