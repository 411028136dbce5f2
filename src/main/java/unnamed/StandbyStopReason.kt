package unnamed

/**
 * Why standby stops, as DispatchingReceiver's kind 16 posts it to the standby emitter: the user logged out
 * ("com.privilia.core.log.out.drw.action") or a trip started ("t_st_br"). StopReason stays the trip's stop reason.
 */
enum class StandbyStopReason {
    UserLogout,
    InTrip
}
