package unnamed

import com.google.android.gms.measurement.internal.zzag
import com.google.android.gms.measurement.internal.zzet

/**
 * The measurement host that DispatchingReceiver's default kind (measurement's TRIGGERS_AVAILABLE broadcast) casts its
 * target to. play-services-measurement 21.3.0 has no receiver or helper for that action (AppMeasurementReceiver's
 * zzfm handles UPLOAD and INSTALL_REFERRER only), so this small project class hands on the served host's (zzgd) logger,
 * config and worker. The name MeasurementService stays with the IMeasurementService binder role.
 */
class TriggerHost(@JvmField val host: MeasurementHost) {
    val logger: zzet get() = host.zzaA()
    val config: zzag get() = host.zzf()
    val worker: TriggerWorker get() = TriggerWorker(host)

    companion object {
        /** As the host's own component check: a component that was never created is an error. */
        @JvmStatic
        fun checkInitialized(component: Any?) {
            if (component == null) {
                throw IllegalStateException("Component not created")
            }
        }
    }
}

/** The host's worker thread (zzga); post runs the task on it (zzp). */
class TriggerWorker(private val host: MeasurementHost) {
    fun post(task: Runnable) = host.zzaB().zzp(task)
}

/**
 * The config's flag check for a project BooleanFlag. The served config (zzag.zzs) reads only the library's own flags,
 * and 21.3.0 has no trigger flag, so the project flag's own value decides.
 */
@Suppress("UNUSED_PARAMETER")
fun zzag.isFlagEnabled(appId: String?, flag: BooleanFlag): Boolean = flag.getValue() == true

/** Loads the measurement flags before they are read: touching MeasurementFlags runs its static set-up. */
object FlagLoader {
    @JvmStatic
    fun ensureLoaded() {
        MeasurementFlags.triggerNotifications
    }
}

/**
 * The task the TRIGGERS_AVAILABLE branch posts to the host's worker (kind 15). 21.3.0 has no trigger-URI fetch to hand
 * on to, so the plainest body: it logs on the worker that triggers are available.
 */
class MeasurementTask(@JvmField val kind: Int) : Runnable {
    @JvmField
    var service: TriggerHost? = null

    override fun run() {
        val host = service ?: return
        host.logger.zzj().zza("Triggers available, kind $kind")
    }
}
