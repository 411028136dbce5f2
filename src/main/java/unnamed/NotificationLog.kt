package unnamed

import org.json.JSONObject

/** Records in the analytics log that a local notification of the given type was posted. */
object NotificationLog {

    @JvmStatic
    fun record(type: String) {
        Analytics.getInstance().log(AnalyticsEvent2.notifications, JSONObject().put("type", type).toString())
    }
}
