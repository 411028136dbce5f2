package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.targatelematics.targadrive.R

/**
 * The info dialog that a card's info icon opens on the main screen (MainActivity.dialogHelper), by info type. The
 * renewal preview card is the one card that opens it; it shows that card's explanation, as the card's info popup does,
 * and logs the info type as the screen viewed.
 */
class OptionalFragmentDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val infoType = requireArguments().getString(ARG_INFO_TYPE)
        ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.screen_view, infoType, "estimated_discount", "view", null)
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.estimated_discount_screen_renewal_preview_card_info_popup_title)
            .setMessage(getString(R.string.estimated_discount_screen_renewal_preview_card_info_popup_explanation_text,
                                  getString(R.string.common_app_name_short)))
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    companion object {
        const val ARG_INFO_TYPE = "info_type"
        const val INFO_RENEWAL_PREVIEW = "renewal_preview_info"

        @JvmStatic
        fun newInstance(infoType: String): OptionalFragmentDialog {
            val dialog = OptionalFragmentDialog()
            dialog.arguments = Bundle().apply { putString(ARG_INFO_TYPE, infoType) }
            return dialog
        }
    }
}
