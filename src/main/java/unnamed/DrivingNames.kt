package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.TextView

/** The driver row's icon, selected with it (the view laid out right after driving_row_one). */
val InfoPanelBinding.rowOneIcon: TextView get() = subtitleText

/** The other-vehicle row's value, selected with it. */
val InfoPanelBinding.rowValue: TextView get() = valueText

/** The other-vehicle row's label, selected with it. */
val InfoPanelBinding.rowLabel: TextView get() = labelText

/**
 * The in-trip screen's row taps, by [row]: 0 driver, 1 passenger, 2 other vehicle set the trip's transportation mode
 * and select that row's views as the screen preselects them (the others are deselected); 3 and 4 (driving_row_six
 * and driving_row_five, rows with no mode) show the title again for its 5 seconds.
 */
class DrivingClickListener(@JvmField val fragment: DrivingFragment, @JvmField val row: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val type = when (row) {
            0 -> VehicleType.DRIVER
            1 -> VehicleType.PASSENGER
            2 -> VehicleType.OTHER_VEHICLE
            else -> null
        }
        if (type == null) {
            fragment.scheduleHideAnimation()
            return
        }
        fragment.setTransportationMode(type)
        val binding = fragment.requireBinding() as InfoPanelBinding
        val driver = type == VehicleType.DRIVER
        val passenger = type == VehicleType.PASSENGER
        val other = type == VehicleType.OTHER_VEHICLE
        binding.rowOne.isSelected = driver
        binding.rowOneIcon.isSelected = driver
        binding.rowThree.isSelected = passenger
        binding.rowFour.isSelected = passenger
        binding.rowTwo.isSelected = other
        binding.rowValue.isSelected = other
        binding.rowLabel.isSelected = other
    }
}

/** The title's fade listeners, by [kind]: 0 the fade-in shows the title as it starts, 1 the fade-out hides it when done. */
class FadeAnimatorListener(@JvmField val fragment: DrivingFragment, @JvmField val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        if (kind == 0) {
            (fragment.requireBinding() as InfoPanelBinding).titleText.visibility = View.VISIBLE
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        if (kind == 1) {
            (fragment.requireBinding() as InfoPanelBinding).titleText.visibility = View.INVISIBLE
        }
    }
}
