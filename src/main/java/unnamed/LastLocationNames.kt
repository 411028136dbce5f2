package unnamed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.databinding.ViewDataBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

/**
 * A screen whose data-bound layout is named by [layoutResId], its binding read as [viewBinding]: LastLocationFragment's
 * names for BaseFragment3's getLayoutId and binding.
 */
abstract class LayoutBindingFragment<B : ViewDataBinding?> : BaseFragment3<B>() {
    abstract val layoutResId: Int

    override fun getLayoutId(): Int = layoutResId

    val viewBinding: B? get() = getBinding()
}

/** The last-location card's observers: ObserverAdapter hands each value to its handler. */
typealias LambdaAdapter = ObserverAdapter

/**
 * The last-location card's location (ParkingLocationHandler kind 0 shows it): where and when the last recorded trip
 * ended, and the trip's type (a driver's trip ends at a parking place).
 */
class ViewModelFactory(@JvmField val latLng: LatLng, @JvmField val timestamp: Long, @JvmField val vehicleType: VehicleType?)

/** The last-location card's clicks: kind 0 the bottom bar (navigate to the location), kind 1 the floating button. */
class LastLocationClickListener(private val fragment: LastLocationFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val model = fragment.viewBinding?.viewModel ?: return
        when (kind) {
            0 -> model.navigate()
            // The camera goes back to the location shown.
            else -> model.titleFlow.value?.let { fragment.map.moveCamera(CameraUpdateFactory.newLatLngZoom(it.latLng, 16.0f)) }
        }
    }
}

/** Kind 1: a touch on the last-location card's map keeps the scrolling parents from taking the map's gestures. */
class TouchListener(private val kind: Int, private val fragment: LastLocationFragment) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        view.parent?.requestDisallowInterceptTouchEvent(event.action != MotionEvent.ACTION_UP && event.action != MotionEvent.ACTION_CANCEL)
        return false
    }
}

/**
 * The last-location card hands its map's my-location button to DelegatingAdapter kind 26, which adds nothing to the
 * map's own answer: false, so the map moves to the device's location.
 */
fun GoogleMap.setOnMyLocationButtonClickListener(adapter: DelegatingAdapter) {
    setOnMyLocationButtonClickListener { false }
}
