package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.Observer
import com.google.android.gms.common.GoogleApiAvailability

// The trip detail map names the map callback, Play services' availability check and the app
// context by names of its own; these join them to the library and to the app's services.

/** Told when the Google map is ready. */
typealias MapReadyListener = com.google.android.gms.maps.OnMapReadyCallback

/** The application's context. */
object AppContext {
    @JvmStatic
    fun get(): Context = AppServices.getAppContext()
}

/** Google Play services' availability check. */
object PlayServicesAvailability {
    val instance: GoogleApiAvailability
        get() = GoogleApiAvailability.getInstance()
}

/** 0 (SUCCESS) when Play services of at least minVersionCode are installed and enabled. */
fun GoogleApiAvailability.availabilityStatus(context: Context, minVersionCode: Int): Int =
    isGooglePlayServicesAvailable(context, minVersionCode)

object PlayServicesVersion {
    /** The Play services version this app's client libraries need. */
    @JvmField
    val MIN_VERSION_CODE = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE
}

/** Hands every value the observed LiveData emits to block. */
class LiveDataObserverWrapper<T>(@JvmField val kind: Int, private val block: (T) -> Unit) : Observer<T> {
    /** An observer that hands each value to [transformer] (the trip map's route drawing, TripMapHandler). */
    constructor(kind: Int, transformer: Transformer) : this(kind, { value: T -> transformer.transform(value); Unit })

    override fun onChanged(value: T) {
        block(value)
    }
}

/** A marker drawable drawn into a bitmap of its intrinsic size (androidx's Drawable.toBitmap). */
fun BitmapUtils.Companion.toBitmap(drawable: Drawable): Bitmap = drawable.toBitmap()

/**
 * A map marker's options: a position that can be set as a property, the icon and the title, over
 * Google Maps' MarkerOptions.
 */
class MapMarkerOptions {
    @JvmField
    val options = com.google.android.gms.maps.model.MarkerOptions()

    var position: com.google.android.gms.maps.model.LatLng
        get() = options.position
        set(value) {
            options.position(value)
        }

    fun icon(icon: com.google.android.gms.maps.model.BitmapDescriptor?): MapMarkerOptions {
        options.icon(icon)
        return this
    }

    fun title(title: String?): MapMarkerOptions {
        options.title(title)
        return this
    }
}

/** Adds the marker the options describe. */
fun com.google.android.gms.maps.GoogleMap.addMarker(options: MapMarkerOptions): com.google.android.gms.maps.model.Marker? =
    addMarker(options.options)
