package unnamed

/** An app or lock state event: WifiScanEvent's state form (kind 0 app_state, 1 lock_state). */
typealias StateEvent = WifiScanEvent
