package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * The "call support" action of the More tab and the info screen: opens the phone's dialer with the
 * support number of the remote UI config (ui.callSupport.supportPhoneNum).
 */
object SupportDialer {
    @JvmStatic
    fun call(activity: Activity) {
        val number = (AppContainer.getInstance().configStore as TaggedHolder).getCameraConfig().ui.callSupport.supportPhoneNum
        activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
    }
}
