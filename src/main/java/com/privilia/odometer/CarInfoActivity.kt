/*
 * Shows a CarInfoFragment for one vehicle. onCreate reads the vehicle id from the intent. Each
 * onResume then installs a new VehicleImageUploadService on the shared AppContainer, and attaches
 * the fragment only when the container does not already hold one, passing the id in its arguments.
 */
package com.privilia.odometer

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.targatelematics.targadrive.R
import unnamed.ActivityCarInfoBinding
import unnamed.BindingActivity
import unnamed.AppContainer
import unnamed.CarInfoFragment
import unnamed.GeofenceManager
import unnamed.VehicleImageUploadService

class CarInfoActivity : BindingActivity() {
    lateinit var carInfoFragment: CarInfoFragment
    lateinit var vehicleId: String
    override fun getLayoutId(): Int = R.layout.car_info_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty id rather than null, so the lateinit field is set
        // before onResume reads it.
        vehicleId = intent.getStringExtra("extra_car_id") ?: ""
    }

    override fun onResume() {
        super.onResume()
        val fm: FragmentManager = supportFragmentManager
        val transaction: FragmentTransaction = fm.beginTransaction()
        // A new fragment is created and added only when the container does not already hold one.
        val existing = fm.findFragmentById((binding as ActivityCarInfoBinding).container.id) as? CarInfoFragment
        carInfoFragment = existing ?: CarInfoFragment()
        // This runs on every resume, even when the existing fragment is reused, so the shared
        // upload service is replaced each time.
        AppContainer.getInstance().uploadService = VehicleImageUploadService(GeofenceManager.getInstance())
        if (existing != null) return
        val bundle = Bundle()
        bundle.putString("VEHICLE_ID", vehicleId)
        carInfoFragment.arguments = bundle
        transaction.add((binding as ActivityCarInfoBinding).container.id, carInfoFragment)
        transaction.addToBackStack(null)
        // The transaction is begun before the early return but only committed on this path.
        // Allowing state loss lets the add go through even if the activity state was already
        // saved.
        transaction.commitAllowingStateLoss()
    }
}
