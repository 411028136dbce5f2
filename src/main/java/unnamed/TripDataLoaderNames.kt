package unnamed

import android.app.ProgressDialog
import com.google.android.gms.maps.SupportMapFragment
import com.targatelematics.targadrive.R

/**
 * Hands a trip that TripDataLoader built to the playback screen that asked for it (FactoryRegistry kind 16: first the
 * loading dialog, second the PlaybackFragment): the dialog goes, the trip becomes the simulator's current trip
 * (BitFlags.simulatedData), and the screen's map is asked for again, so that its onMapReady draws that trip.
 */
fun publishTripData(store: FactoryRegistry, tripData: TripData) {
    (store.first as ProgressDialog).dismiss()
    BitFlags.simulatedData = tripData
    val fragment = store.second as PlaybackFragment
    (fragment.childFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment?)?.getMapAsync(fragment)
}
