/*
 * Shows the last-location card, which has a map inside a card layout, a view model bound to the
 * layout, and click and touch listeners. onCreateView inflates the binding and attaches a
 * LastLocationViewModel. onViewCreated asks the child map fragment for its map. onMapReady then
 * stores the map, observes the view model's two flows, and wires the bottom bar, content view and
 * floating button. The map field is usable only after onMapReady runs.
 */
package unnamed

import com.google.android.gms.maps.GoogleMap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.maps.SupportMapFragment
import com.targatelematics.targadrive.R

class LastLocationFragment : LayoutBindingFragment<DrivewayCardBinding?>(), ParcelCallback {
    /**
     * Set only in onMapReady; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var map: GoogleMap
    lateinit var viewModelFactory: ViewModelFactory
    override val layoutResId: Int get() = R.layout.fragment_home_last_location

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The superclass creates viewBinding here, so this call must come before the binding is
        // cast and given its view model.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        val viewModel =
            ViewModelProvider(this)[LastLocationViewModel::class.java]
        (viewBinding as FragmentHomeLastLocationBinding?)!!.viewModel = viewModel
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.last_location_map_fragment) as SupportMapFragment?
        if (mapFragment != null) {
            // Once the map loads, onMapReady runs on this fragment. If no map fragment is found,
            // it never runs.
            mapFragment.getMapAsync(this)
        }
    }

    fun setMyLocationIcon() {
        (viewBinding!!.floatingButton).setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.my_location_full_icon,
                context?.theme
            )
        )
    }

    override fun onMapReady(googleMap: GoogleMap) {
        googleMap.getUiSettings().setMyLocationButtonEnabled(true)
        this.map = googleMap

        // The view model is null unless onCreateView assigned it, and then neither flow is
        // observed.
        val viewModel = viewBinding!!.viewModel
        if (viewModel != null) {
            viewModel.titleFlow.observe(this, LambdaAdapter(15, ParkingLocationHandler(this, 0)))
            viewModel.updatesFlow.observe(this, LambdaAdapter(15, ParkingLocationHandler(this, 1)))
        }

        // Attach the bottom bar to the card and show it
        val bottomBarParser = resources.getLayout(R.layout.last_location_card_bottom_bar)
        val bottomBarView = try {
            LayoutInflater.from(requireContext())
                .inflate(bottomBarParser, null)
        } finally {
            // The layout parser is closed in finally, even when inflation throws.
            bottomBarParser.close()
        }
        bottomBarView.setOnClickListener(LastLocationClickListener(this, 0))
        val cardLayout = (this.viewBinding as DrivewayCardBinding?)!!
            .cardView
        (cardLayout.findViewById<View?>(R.id.card_bottom_bar_container) as FrameLayout).addView(
            bottomBarView
        )
        // The container and divider are made visible only after the bottom bar has been added.
        cardLayout.findViewById<View>(R.id.card_bottom_bar_container)!!.visibility = View.VISIBLE
        cardLayout.findViewById<View>(R.id.card_bottom_bar_divider)!!.visibility = View.VISIBLE

        (this.viewBinding as DrivewayCardBinding?)!!
            .contentView.setOnTouchListener(TouchListener(1, this))
        (this.viewBinding as DrivewayCardBinding?)!!
            .floatingButton.setOnClickListener(
                LastLocationClickListener(this, 1)
            )
        map.setOnMyLocationButtonClickListener(DelegatingAdapter(26, this))
    }
}
