package unnamed

import android.os.PowerManager

/**
 * One named wake lock in the registry, with the time its entry was created (used for the
 * overlong-lease check).
 */
class WakeLockEntry(@JvmField val wakeLock: PowerManager.WakeLock?, @JvmField val acquiredAt: Long)
