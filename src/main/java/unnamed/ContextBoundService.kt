package unnamed

import android.content.Context

/**
 * The service SharedHolder2's provider role (get2) builds from its three providers: a backend, a clock and the
 * application Context it is bound to.
 */
class ContextBoundService(
    @JvmField val backend: ServiceBackend,
    @JvmField val clock: ServiceClock,
    @JvmField val context: Context
)

/** The backend a ContextBoundService works through (the first provider of SharedHolder2's get2 hands it). */
interface ServiceBackend

/** The clock a ContextBoundService reads (the second provider of SharedHolder2's get2 hands it). */
open class ServiceClock
