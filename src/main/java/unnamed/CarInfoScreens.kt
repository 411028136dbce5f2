package unnamed

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.targatelematics.targadrive.R

/*
 * The screens the vehicle details screen (CarInfoFragment) opens: "my car" from its action button
 * (showMyCar), the driving info (showLegacyDrivingInfo) or the driving score from its header, the
 * last two for the vehicle id put under VEHICLE_ID_KEY. Written as the plainest screens those calls
 * show: a titled screen; the two vehicle screens hand the vehicle id on to their fragment.
 */

/** The user's car screen: its title, nothing else shown. */
class MyCarActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.my_car_title)
        setContentView(FrameLayout(this))
    }
}

/** The legacy driving info of one vehicle. */
class DrivingInfoActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showVehicleScreen(this, savedInstanceState, DrivingInfo())
    }
}

class DrivingInfo : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        vehicleTitleView(this, R.string.driving_info_title)

    companion object {
        const val VEHICLE_ID_KEY = "driving_info_vehicle_id"
    }
}

/** The driving score of one vehicle. */
class DrivingScoreActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showVehicleScreen(this, savedInstanceState, DrivingScoreFragment())
    }
}

class DrivingScoreFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        vehicleTitleView(this, R.string.driving_score_title)

    companion object {
        const val VEHICLE_ID_KEY = "driving_score_vehicle_id"
    }
}

/** Hosts the fragment in a plain frame, with the starting intent's extras (the vehicle id) as its arguments. */
private fun showVehicleScreen(activity: AppCompatActivity, savedInstanceState: Bundle?, fragment: Fragment) {
    val frame = FrameLayout(activity)
    frame.id = R.id.vehicle_screen_container
    activity.setContentView(frame)
    // After a re-creation the fragment manager restores the fragment itself.
    if (savedInstanceState == null) {
        fragment.arguments = activity.intent.extras
        activity.supportFragmentManager.beginTransaction().add(frame.id, fragment).commit()
    }
}

/** A centred title; the vehicle id stays in the fragment's arguments under its VEHICLE_ID_KEY. */
private fun vehicleTitleView(fragment: Fragment, titleRes: Int): View {
    val text = TextView(fragment.requireContext())
    text.gravity = Gravity.CENTER
    text.setText(titleRes)
    return text
}
