package unnamed

/** Where a crash happened: latitude and longitude in degrees and the fix's timestamp. */
class CrashLocation(val latitude: Double, val longitude: Double, val timestamp: Long?)
