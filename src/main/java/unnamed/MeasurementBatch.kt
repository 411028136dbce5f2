package unnamed

/**
 * A queued measurement upload as SessionManager2's upload callback receives it: its row in the upload queue.
 * play-services-measurement 21.3.0, which the app builds on, hands no such record to its callback.
 */
class MeasurementBatch(@JvmField val rowId: Long)
