package unnamed

import android.app.Activity
import android.view.View
import com.targatelematics.targadrive.R

/**
 * The main screen's info popups by dialog id (MainActivity.dialogHelper): an id names the card whose info icon was
 * tapped, a postfix its variant. The driver card of the estimated-discount screen (RenewalQualifyingFragment) shows
 * the participants info, as that screen's own info popup does (MultiCallback2), and logs the same screen view.
 * An id with no popup shows nothing.
 */
object PopupDialogFactory {
    const val DIALOG_ID_DRIVER_CARD_INFO = "driver_card_info"
    const val DIALOG_POSTFIX_INCREASE = "_increase"

    @JvmStatic
    fun showPopup(activity: Activity, anchor: View, dialogId: String) {
        if (!dialogId.startsWith(DIALOG_ID_DRIVER_CARD_INFO)) {
            return
        }
        val popup = InfoPopup(activity, anchor)
        popup.setTitle(R.string.estimated_discount_screen_participants_card_info_popup_title)
        popup.messageView.setText(R.string.estimated_discount_screen_participants_card_info_popup_explanation_text)
        popup.showAtAnchor()
        popup.show()
        ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.screen_view, "participants_info", "estimated_discount", "view", null)
    }
}
