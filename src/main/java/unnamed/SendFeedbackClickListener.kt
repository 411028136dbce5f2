/*
 * Handles taps on the feedback screen. Mode 0 goes back, and any other mode logs a tap event and
 * checks for a context and a live network, setting noConnection when either is missing. It then
 * marks sending and, for a non-blank message with a pending request, builds a JSON body and posts
 * it to "client/feedback". The view model's observable fields carry this state back to the screen.
 */
package unnamed

import unnamed.AppServicesObject as AppServices
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import com.privilia.ui.activities.sendfeedback.SendFeedbackActivity
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject

/**
 * mode selects the action: 0 navigates back, and every other value runs the send path.
 */
class SendFeedbackClickListener(
    @JvmField val activity: SendFeedbackActivity,
    @JvmField val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> activity.onBackPressed()
            else -> {
                val logger = ServiceLocator.getLocalConfig()
                logger.logEvent(AnalyticsEvent.user_action, activity.cachedLabel, activity.cachedSubtitle, "tap", "send_tapped")

                val binding = activity.binding as SendFeedbackBinding
                val vm = binding.viewModel ?: return

                // A missing context is handled exactly like a missing network, so the screen shows
                // the same offline state.
                val context = vm.contextHolder.context ?: run {
                    vm.noConnection.setValue(true)
                    return
                }

                val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val network = cm.activeNetworkInfo
                // activeNetworkInfo is null when no network is active, and a connection that is
                // still being set up counts as online here.
                if (network == null || !network.isConnectedOrConnecting) {
                    vm.noConnection.setValue(true)
                    return
                }

                vm.sending.setValue(true)

                val message = vm.messageText.getValue() as String?
                if (message != null && !message.isBlankText()) {
                    String.format("%1\$s (%2\$d)", "12.10.0", 268)
                    val settings = vm.settings
                    val email = settings?.email
                    DeviceUtils.formatPhoneNumber(settings?.cellNumber, PhoneFormatStyle.NATIONAL)

                    CameraPhotoHelper.launchAsync(DispatchersHolder.scope, null, DelayedSequenceCoroutine(vm, null), 3)

                    // The POST is built and sent only when pendingRequest is non-null; otherwise
                    // the tap ends here.
                    val request = vm.pendingRequest
                    if (request != null) {
                        val app = AppServices
                        val networkRequest = app.getNetworkManager().createClient(RequestType2.JSON)
                        val cb = ResponseParser(networkRequest, 2)

                        val data = JSONObject()
                        // One try covers every put, so a JSONException stops the remaining fields,
                        // but the partly filled object is still serialized and posted below.
                        try {
                            val info = AddressUtils.collectPhoneData()
                            data.put("phone_data", JSONObject(info))

                            val serializedInfo = Gson().toJson((AppContainer.getInstance().notifier as AlertNotifier).getDriverInfo())
                            if (serializedInfo != null) {
                                // This inner catch lets unparsable driver info be skipped while
                                // the phone data and later fields are still added.
                                try {
                                    data.put("driver_info", JSONObject(serializedInfo))
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                            }

                            val ss = AppContainer.getInstance().appComponent as AppComponent
                            data.put("format_ver", "6")

                            // The timestamp is month-day-year, then a comma, then 24-hour
                            // hours:minutes:seconds.
                            val dateFormat = DateUtils.formatTimestamp(System.currentTimeMillis(), "MM-dd-yyyy,HH:mm:ss")
                            data.put("date", dateFormat)
                            data.put("subject", "")
                            data.put("message", message)
                            data.put("rating", 0)
                            data.put("email", email)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                        val body = data.toString()
                        // The headers map is empty, so the request carries only the ones ApiClient
                        // adds itself.
                        val headers = HashMap<String, String>()
                        val delegate = GeofenceManager(12)
                        ApiClient.post(cb.handler, "client/feedback", headers, body, "FeedbackApi", cb, delegate)
                    }
                }
            }
        }
    }
}
