package unnamed

import android.content.Intent

/**
 * DispatchingReceiver kind 4's target: it gets every intent the receiver is sent, whole. No kind-4 receiver is built
 * in the tree, so the call's shape is all there is: one method taking the intent.
 */
interface IntentHandler {
    fun handle(intent: Intent)
}

/**
 * DispatchingReceiver kind 15's target: told when the stored trips change ("in_not_trip_d_ch", the local broadcast
 * CoreRepository sends after it saves a trip to the trips list), so it can reload them: the trips tab and its list
 * (TripsFragment, TripHistoryFragment) while they are resumed.
 */
interface TripStateHandler {
    fun onNotInTripChanged()
}
