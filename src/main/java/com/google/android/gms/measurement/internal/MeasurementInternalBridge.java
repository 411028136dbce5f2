package com.google.android.gms.measurement.internal;

/**
 * Hands the project's copies of measurement's audience-filter code the package-private members they call.
 */
public final class MeasurementInternalBridge {
    private MeasurementInternalBridge() {
    }

    /** zzlj.zzy: a plain decimal number (optional sign, digits, at most one point). */
    public static boolean isNumeric(String value) {
        return zzlj.zzy(value);
    }
    /** zzgw.zzg: the worker-thread check of the session manager (zzkp). */
    public static void checkOnWorkerThread(zzkp tracker) {
        tracker.zzg();
    }

    /** The measurement host (zzgd) the manager belongs to. */
    public static zzgd host(zzkp tracker) {
        return tracker.zzt;
    }

    /** The host's stored preferences (zzfi, package-private), handed on untyped. */
    public static Object preferences(zzgd host) {
        return host.zzm();
    }

    /** zzfi.zzk: true when the last activity is older than the session timeout. */
    public static boolean isSessionExpired(Object preferences, long now) {
        return ((zzfi) preferences).zzk(now);
    }

    public static zzfc sessionStartPending(Object preferences) {
        return ((zzfi) preferences).zzg;
    }

    public static zzfe lastActiveTime(Object preferences) {
        return ((zzfi) preferences).zzj;
    }

    public static zzfe sessionId(Object preferences) {
        return ((zzfi) preferences).zzk;
    }

    public static zzfh ffrValue(Object preferences) {
        return ((zzfi) preferences).zzp;
    }

    /** zzek.zzo: resets the host's session state. */
    public static void resetSessionState(zzek state) {
        state.zzo();
    }

    /** zzik.zzY: sets a user property (origin, name, value) at the given time. */
    public static void setUserProperty(zzik logger, String origin, String name, Object value, long time) {
        logger.zzY(origin, name, value, time);
    }

    /** zzik.zzH: logs an event (origin, name, params) at the given time. */
    public static void logEvent(zzik logger, String origin, String name, long time, android.os.Bundle params) {
        logger.zzH(origin, name, time, params);
    }
}
