package unnamed

import com.google.android.gms.location.CurrentLocationRequest

/** The defaults of a current-location request (TypedHolder.fetchLocation reads them before it builds its own). */
object LocationConfig {
    @JvmField
    val DEFAULT: CurrentLocationRequest = CurrentLocationRequest.Builder().build()
}
