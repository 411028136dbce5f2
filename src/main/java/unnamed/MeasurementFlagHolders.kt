package unnamed

import com.google.android.gms.internal.measurement.zzod
import com.google.android.gms.internal.measurement.zzog
import com.google.android.gms.internal.measurement.zzoj
import java.util.function.Supplier

// TaskKind's measurement config values (codes 25-28 and the rest) read gms measurement's phenotype flags through
// flag holders (a holder's supplier hands out its flags implementation, whose static flags are read). These are
// those holders on play-services-measurement-impl 21.3.0, whose own holders are zzod, zzog and zzoj.

/** Holder of the client's click-identifier-control flag. */
object ClientFlags {
    @JvmField
    val supplier = Supplier<Any> { ClientFlagsImpl }
}

object ClientFlagsImpl {
    /** measurement.client.click_identifier_control.dev */
    @JvmField
    val enabled = Supplier<Any> { zzod.zzc() }
}

/** Holder of the service's click-identifier-control flag. */
object ServiceFlags {
    @JvmField
    val supplier = Supplier<Any> { ServiceFlagsImpl }
}

object ServiceFlagsImpl {
    /** measurement.service.click_identifier_control */
    @JvmField
    val enabled = Supplier<Any> { zzog.zzc() }
}

/** The upload limits of the measurement config (MeasurementFlags.supplier hands this out). */
object MeasurementFlagsImpl {
    /** measurement.upload.max_events_per_bundle */
    @JvmField
    val countLimit = Supplier<Any> { zzoj.zzB() }

    /** measurement.upload.max_queue_time */
    @JvmField
    val durationLimit = Supplier<Any> { zzoj.zzE() }

    /** measurement.upload.max_batch_size */
    @JvmField
    val sizeLimit = Supplier<Any> { zzoj.zzG() }
}
