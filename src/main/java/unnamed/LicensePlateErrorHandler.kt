package unnamed

import android.view.View
import com.targatelematics.targadrive.R

/**
 * LicensePlateUpdateActivity's observer of its view model's error state (kind 15; DialogHolder kind 28 posts the
 * upload's TaskResult there): a saved plate closes the screen, any other result shows the try-again text under the
 * plate input. The activity builds it as ErrorHandler(kind, activity).
 */
fun ErrorHandler(kind: Int, activity: SingleVehicleActivity): Transformer = Transformer { result ->
    if (result == TaskResult.SUCCESS) {
        activity.finish()
    } else {
        val binding = activity.getBinding() as ActivityLicensePlateEditBinding
        binding.statusText.setText(R.string.network_error_message_explanation_text)
        binding.statusText.visibility = View.VISIBLE
    }
    Unit
}
