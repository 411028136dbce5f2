package unnamed

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import com.google.firebase.messaging.NotificationParams
import org.json.JSONException

// The notification-display code reads the message's NotificationParams under these names.

/** The message data with the reserved google.c., gcm.n. and gcm.notification. keys already taken out. */
val NotificationParams.bundle: Bundle get() = paramsWithReservedKeysRemoved()

fun NotificationParams.analyticsBundle(): Bundle = paramsForAnalyticsIntent()

fun NotificationParams.vibrateTimings(): LongArray? = getVibrateTimings()

/** gcm.n.event_time, the time the notification reports as its event's, or null. */
fun NotificationParams.eventTime(): Long? = getLong("gcm.n.event_time")

/**
 * gcm.n.light_settings, a JSON array of colour ("#rrggbb"), on time and off time in ms, as
 * [argb, on, off]; null when absent or malformed.
 */
fun NotificationParams.lightSettings(): IntArray? {
    val settings = getJSONArray("gcm.n.light_settings") ?: return null
    try {
        if (settings.length() != 3) {
            throw JSONException("lightSettings don't have all three fields")
        }
        val color = Color.parseColor(settings.optString(0))
        if (color == Color.BLACK) {
            throw IllegalArgumentException("Transparent color is invalid")
        }
        return intArrayOf(color, settings.optInt(1), settings.optInt(2))
    } catch (e: JSONException) {
        Log.w("NotificationParams", "LightSettings is invalid: $settings. Skipping setting LightSettings")
    } catch (e: IllegalArgumentException) {
        Log.w("NotificationParams", "LightSettings is invalid: $settings. ${e.message}. Skipping setting LightSettings")
    }
    return null
}
