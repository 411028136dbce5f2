package unnamed

/** Where and when a crash happened. */
class CrashPoint(@JvmField val lat: Double, @JvmField val lon: Double, @JvmField val time: Long)
