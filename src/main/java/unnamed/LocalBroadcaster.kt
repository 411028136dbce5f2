package unnamed

/** The app's in-process broadcasts, under the name the trip recorder and logout use. */
typealias LocalBroadcaster = AppSession
