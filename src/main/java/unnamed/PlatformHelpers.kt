package unnamed

import android.content.Context
import android.provider.Settings
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** Small platform checks and conversions that the multi-role holders call. */
object PlatformHelpers {
    /** A request body of the encoded text, of the converter's content type. */
    @JvmStatic
    fun createBody(content: String, contentType: MediaType): RequestBody = content.toRequestBody(contentType)

    /** Whether Google Play services can resolve the location setting (its resolution dialog). */
    @JvmStatic
    fun supportsLocationResolution(context: Context): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

    /** Whether the device's location mode is high accuracy (GPS and network). */
    @JvmStatic
    fun isHighAccuracyLocation(context: Context): Boolean =
        Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF) ==
            Settings.Secure.LOCATION_MODE_HIGH_ACCURACY
}
