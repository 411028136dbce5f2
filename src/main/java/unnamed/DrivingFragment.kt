/*
 * Runs the in-trip screen. When a feature flag allows it, three views fade in one after another,
 * and a title fades in on each resume. The user can pick a transportation mode, which is logged
 * and saved to SecureStore. Between onStart/onResume and onPause the fragment listens for trip
 * state through ObservableBase, and it leaves the back stack when a trip's data arrives or the
 * trip is canceled. onViewCreated must run before onResume, because scheduleHideAnimation uses the
 * fade animators built there. The next view creation reads the saved mode back to preselect the
 * matching rows.
 */
package unnamed

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import com.targatelematics.targadrive.R
import org.json.JSONException
import org.json.JSONObject
import unnamed.VehicleType.*

class DrivingFragment : BaseFragment3<InfoPanelBinding?>(), TrackingCallbacks {
    // Holds the whole intro sequence built in onStart, so a later onStart or cancelAnimations can
    // cancel it before the same views are animated again.
    var introAnimations: AnimatorSet? = null
    // Built in onViewCreated, so null until then; scheduleHideAnimation dereferences it without a
    // check.
    var fadeInAnimator: ObjectAnimator? = null
    var fadeOutAnimator: ObjectAnimator? = null
    // Set in onStart to the binding's divider, header and footer, the three views the intro fades
    // in.
    var firstIconView: View? = null
    var secondIconView: View? = null
    var thirdIconView: View? = null
    var pendingIndex = 0

    var lastTripTime: Long = 0
    var isResumeNeeded = true
    val hideHandler = Handler(Looper.getMainLooper())
    val animationHandler = Handler(Looper.getMainLooper())
    val hideDelayMillis: Long = 2000

    init {
        defaultEnabled = false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // No view exists yet, so this mainly drops a trip state listener left over from an earlier
        // attachment; introAnimations is only cancelled if one was already built.
        cancelAnimations()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the delayed runnable posted by scheduleHideAnimation, so it cannot run after the
        // view is destroyed.
        hideHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // Clear queued animation work but keep the intro started in onStart running.
        animationHandler.removeCallbacksAndMessages(null)
        // Drop any earlier trip state registration: the screen listens again while it is shown.
        ObservableBase.unregisterTripStateListener(this)
        ObservableBase.registerTripStateListener(this)
        // The title (alpha 0 until its fade-in) shows as the screen comes to the front, for its 5 seconds.
        scheduleHideAnimation()
    }

    override fun onPause() {
        super.onPause()
        // Stops the intro and unregisters the trip state listener, so the callbacks that pop the
        // back stack only arrive while the screen is in front.
        cancelAnimations()
    }

    override fun onStart() {
        super.onStart()

        // When the flag is off, the screen removes itself and builds no animations or listeners.
        if (!FeatureFlags3.loadBtColEvents()) {
            parentFragmentManager.popBackStack()
        } else {
            // Cancel the previous intro first, so two sets never drive the same views' alpha at
            // once.
            if (introAnimations != null) {
                introAnimations!!.cancel()
            }

            firstIconView =
                (requireBinding() as InfoPanelBinding).divider
            secondIconView =
                (requireBinding() as InfoPanelBinding).header
            thirdIconView =
                (requireBinding() as InfoPanelBinding).footer

            // Each view ends at a different alpha: the divider at 0.6, the header at 0.8 and the
            // footer at 1.0.
            val firstAnimator = ObjectAnimator.ofFloat(firstIconView!!, "alpha", 0f, 0.6f)
            firstAnimator.setDuration(600)

            val secondAnimator = ObjectAnimator.ofFloat(secondIconView!!, "alpha", 0f, 0.8f)
            secondAnimator.setDuration(600)

            val thirdAnimator = ObjectAnimator.ofFloat(thirdIconView!!, "alpha", 0f, 1.0f)
            thirdAnimator.setDuration(600)

            val firstSet = AnimatorSet()
            firstSet.setStartDelay(1000)
            firstSet.play(firstAnimator)

            val secondSet = AnimatorSet()
            secondSet.setStartDelay(600)
            secondSet.play(secondAnimator)

            val thirdSet = AnimatorSet()
            thirdSet.setStartDelay(600)
            thirdSet.play(thirdAnimator)

            // Played in sequence, each child set waits for the previous one to end and then for
            // its own start delay. The divider is done at 1000+600 = 1600 ms, the header at
            // 1600+600+600 = 2800 ms and the footer at 4000 ms.
            introAnimations = AnimatorSet()
            introAnimations!!.playSequentially(firstSet, secondSet, thirdSet)
            introAnimations!!.addListener(AnimatorEndListener2(7, this))
            introAnimations!!.start()

            // Registration happens here and again in onResume. cancelAnimations removes it, and
            // onPause calls that.
            ObservableBase.registerTripStateListener(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        screenName = "in_trip"
        screenCategory = "trip_tracking"

        // Sets the recents entry to the app's icon, drawn into a bitmap at its intrinsic size,
        // with the short app name and the secondary color.
        val ac = requireActivity()
        val icon = ac.applicationInfo.loadIcon(ac.getPackageManager())

        // createBitmap rejects zero or negative sizes, so this needs an icon that reports a
        // positive intrinsic width and height.
        val iconBit = Bitmap.createBitmap(
            icon.getIntrinsicWidth(),
            icon.getIntrinsicHeight(),
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(iconBit)
        icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight())
        icon.draw(canvas)

        val icon2 = iconBit

        val title = ac.getString(R.string.common_app_name_short)
        val description = ActivityManager.TaskDescription(
            title,
            icon2,
            ContextCompat.getColor(ac, R.color.secondaryColor)
        )
        ac.setTaskDescription(description)

        val binding = requireBinding() as InfoPanelBinding
        // Each row gets its own index. rowThree takes 1 and rowTwo takes 2, so the index follows
        // this call order, not the row names.
        binding.rowOne.setOnClickListener(DrivingClickListener(this, 0))
        binding.rowThree.setOnClickListener(DrivingClickListener(this, 1))
        binding.rowTwo.setOnClickListener(DrivingClickListener(this, 2))
        binding.rowSix.setOnClickListener(DrivingClickListener(this, 3))
        binding.rowFive.setOnClickListener(DrivingClickListener(this, 4))

        binding.titleText.setAlpha(0f)

        // fade-in animation
        fadeInAnimator = ObjectAnimator.ofFloat(binding.titleText, "alpha", 0f, 1f)
        fadeInAnimator!!.setDuration(500) // 500ms duration for fade-in
        fadeInAnimator!!.addListener(FadeAnimatorListener(this, 0))

        // fade-out animation
        fadeOutAnimator = ObjectAnimator.ofFloat(binding.titleText, "alpha", 1f, 0f)
        fadeOutAnimator!!.setDuration(500) // 500ms duration for fade-out
        fadeOutAnimator!!.addListener(FadeAnimatorListener(this, 1))

        // Preselects the rows for the mode last saved by setTransportationMode; a null holder or
        // any other mode leaves every row unselected.
        val holder = SecureStore.getInstance().holder as VehicleType?
        when (holder) {
            DRIVER -> {
                binding.rowOne.setSelected(true)
                binding.rowOneIcon.setSelected(true)
            }

            PASSENGER -> {
                binding.rowThree.setSelected(true)
                binding.rowFour.setSelected(true)
            }

            OTHER_VEHICLE -> {
                binding.rowTwo.setSelected(true)
                binding.rowValue.setSelected(true)
                binding.rowLabel.setSelected(true)
            }

            else -> {}
        }
    }

    override fun onTripData(tripEvent: TripEvent2?) {
        // Arriving trip data ends the in-trip view, so the fragment leaves the back stack;
        // onTripCanceled does the same.
        parentFragmentManager.popBackStack()
    }

    override fun onTripStarted() {
    }

    override fun onTripCanceled() {
        parentFragmentManager.popBackStack()
    }

    override fun getLayoutId(): Int {
        return R.layout.driving_screen
    }

    // Builds a JSON payload of trip id, setter and lowercase mode name, logs it as an analytics
    // event, then saves the mode so the next onViewCreated preselects it.
    fun setTransportationMode(type: VehicleType) {
        //find trip id
        val sharedPreference = SecureStore.getInstance()
        // The trip id comes from SecureStore's alias, not from any state held by the fragment.
        val tripId = sharedPreference.alias

        val tripData = JSONObject()
        try {
            tripData.put("trip_id", tripId)
            tripData.put("set_by", "usr")
            when (type) {
                NONE -> tripData.put("mode", "none")
                DRIVER -> tripData.put("mode", "driver")
                BUS -> tripData.put("mode", "bus")
                TRAIN -> tripData.put("mode", "train")
                TAXI -> tripData.put("mode", "taxi")
                AIRPLANE -> tripData.put("mode", "airplane")
                BICYCLE -> tripData.put("mode", "bicycle")
                PASSENGER -> tripData.put("mode", "passenger")
                MOTOR_BIKE -> tripData.put("mode", "motorbike")
                KICK_SCOOTER -> tripData.put("mode", "scooter")
                OTHER_VEHICLE -> tripData.put("mode", "other")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        Analytics.getInstance().logEvent(
            AnalyticsEvent2.transportation_mode_change_intrip,
            tripData.toString()
        )

        SecureStore.getInstance().holder = type

        // Only DRIVER, PASSENGER and OTHER_VEHICLE, the modes onViewCreated preselects, log a
        // screen event; every other mode is saved without one.
        when (type) {
            DRIVER -> logScreenEvent("driver_tapped")
            PASSENGER -> logScreenEvent("passenger_tapped")
            OTHER_VEHICLE -> logScreenEvent("other_tapped")
            else -> {}
        }
    }

    fun scheduleHideAnimation() {
        // Removing queued callbacks first keeps repeated resumes from stacking several delayed
        // runnables.
        hideHandler.removeCallbacksAndMessages(null)

        // Fade in the view
        fadeInAnimator!!.start()

        // Schedule fade out after 5 seconds
        hideHandler.postDelayed(HideRunnable(this, 0), 5000)
    }

    // Cancels pending animations and stops listening for trip state changes
    fun cancelAnimations() {
        animationHandler.removeCallbacksAndMessages(null)
        if (introAnimations != null) {
            introAnimations!!.cancel()
        }
        ObservableBase.unregisterTripStateListener(this)
    }

    companion object {
        const val INITIAL_STATE: Int = 0
    }
}
