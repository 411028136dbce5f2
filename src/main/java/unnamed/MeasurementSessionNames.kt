package unnamed

import com.google.android.gms.measurement.internal.MeasurementInternalBridge
import com.google.android.gms.measurement.internal.zzek
import com.google.android.gms.measurement.internal.zzer
import com.google.android.gms.measurement.internal.zzet
import com.google.android.gms.measurement.internal.zzfc
import com.google.android.gms.measurement.internal.zzfe
import com.google.android.gms.measurement.internal.zzfh
import com.google.android.gms.measurement.internal.zzgd
import com.google.android.gms.measurement.internal.zzik
import com.google.android.gms.measurement.internal.zzkp

/**
 * The names MultiRoleAdapter's session roles (checkForegroundSession, updateSession, startSession)
 * give to measurement's session manager (zzkp) and the host pieces it reaches.
 */
typealias MeasurementHost = zzgd

fun zzkp.checkOnWorkerThread() = MeasurementInternalBridge.checkOnWorkerThread(this)

/** The manager's private zzp: the worker-thread check, then its main-thread handler made if missing. */
fun zzkp.checkInitialized() {
    LibraryFields.call(this, "zzp")
}

val zzkp.host: Any get() = MeasurementInternalBridge.host(this)

fun zzkp.getPreferences(): MeasurementPreferences =
    MeasurementPreferences(MeasurementInternalBridge.preferences(MeasurementInternalBridge.host(this)))

fun zzkp.getLogger(): zzet = MeasurementInternalBridge.host(this).zzaA()

fun zzkp.getEventLogger(): zzik = MeasurementInternalBridge.host(this).zzq()

fun zzgd.isEnabled(): Boolean = zzJ()

fun zzgd.getSessionState(): zzek = zzh()

fun zzek.reset() = MeasurementInternalBridge.resetSessionState(this)

val zzet.verbose: zzer get() = zzj()

fun zzer.log(message: String) = zza(message)

fun zzer.logValue(value: Any?, message: String) = zzb(message, value)

fun zzfc.set(value: Boolean) = zza(value)

fun zzfc.get(): Boolean = zzb()

fun zzfe.set(value: Long) = zzb(value)

fun zzfh.get(): String? = zza()

fun zzik.setUserProperty(time: Long, value: Any?, origin: String, name: String) =
    MeasurementInternalBridge.setUserProperty(this, origin, name, value, time)

fun zzik.logEvent(time: Long, params: android.os.Bundle, origin: String, name: String) =
    MeasurementInternalBridge.logEvent(this, origin, name, time, params)

/** The host's stored measurement preferences (the library's package-private zzfi). */
class MeasurementPreferences(private val preferences: Any) {
    fun isSessionExpired(now: Long): Boolean = MeasurementInternalBridge.isSessionExpired(preferences, now)

    val sessionStartPending: zzfc get() = MeasurementInternalBridge.sessionStartPending(preferences)

    val lastActiveTime: zzfe get() = MeasurementInternalBridge.lastActiveTime(preferences)

    val sessionId: zzfe get() = MeasurementInternalBridge.sessionId(preferences)

    val ffrValue: zzfh get() = MeasurementInternalBridge.ffrValue(preferences)
}
