package unnamed

/** One compliance check: what was checked and whether it failed. */
open class CheckResult(@JvmField val type: Any?, @JvmField val failed: Boolean)
