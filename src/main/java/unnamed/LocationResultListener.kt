package unnamed

import com.privilia.intsdk.model.data.DrvLocation

/** Receives the result of a one-shot location fetch (TypedHolder.fetchLocation): the location, or null when none was had. */
interface LocationResultListener {
    fun onLocationFetched(location: DrvLocation?)
}

/** TypedHolder's name for [LocationResultListener.onLocationFetched]. */
fun LocationResultListener.onLocation(location: DrvLocation?) = onLocationFetched(location)
