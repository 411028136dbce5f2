/*
 * Reports the device's media routes as AudioRouteStateEvent lists to a ComponentRuntime. The init
 * block fetches the MediaRouter system service and wraps this monitor in a
 * MediaRouteCallbackAdapter. initialize registers that adapter for live-audio and user routes, and
 * end unregisters it, so the two calls form a pair. begin and onSessionChanged each take a
 * snapshot through buildRouteEvent, labelled "start" or "end", and hand it to the listener as a
 * one-element list. Every snapshot is also logged to Analytics as a JSON debug string.
 */
package unnamed

import android.content.Context
import android.media.MediaRouter
import android.media.MediaRouter.RouteInfo
import com.privilia.core.data.device.device_events.events.AudioRouteStateEvent
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.io.StringWriter
import java.util.ArrayList

/**
 * Component responsible for monitoring audio route changes and reporting
 * them as [AudioRouteStateEvent]s to the [ComponentRuntime].
 *
 * It uses [android.media.MediaRouter] to read the available audio routes.
 */
class AudioRouteMonitor(
    context: Context,
    config: TripConfig2,
    listener: ComponentRuntime,
) : RouteEventSource {
    val context: Context = context
    val listener: ComponentRuntime = listener
    /**
     * Supplies the timestamp stamped on each event in buildRouteEvent.
     */
    val clock: Clock = Clock()
    val mediaRouter: MediaRouter
    val routeCallback: MediaRouteCallbackAdapter

    override fun initialize() {
        // The two route-type flags are OR-ed into one mask, so the callback is registered for both
        // live audio routes and user routes.
        mediaRouter.addCallback(MediaRouter.ROUTE_TYPE_LIVE_AUDIO or MediaRouter.ROUTE_TYPE_USER, routeCallback)
    }

    override fun end() {
        // Undoes the registration made in initialize, using the same routeCallback instance that
        // was passed to addCallback.
        mediaRouter.removeCallback(routeCallback)
    }

    override fun begin() {
        // Fetches the router service again instead of reading the mediaRouter field, and tags the
        // snapshot "start".
        val route = context.getSystemService(Context.MEDIA_ROUTER_SERVICE) as MediaRouter
        val audioRouteStateEvent = buildRouteEvent(route, "start")
        val events = arrayListOf(audioRouteStateEvent)
        listener.onEvents(events)
    }

    override fun onSessionChanged() {
        val route = context.getSystemService(Context.MEDIA_ROUTER_SERVICE) as MediaRouter
        // Same snapshot as begin, but tagged "end".
        val audioRouteStateEvent = buildRouteEvent(route, "end")
        val events = arrayListOf(audioRouteStateEvent)
        listener.onEvents(events)
    }

    /**
     * Scans the provided [route] for available audio device routes, logs them as JSON
     * and converts the current state into an [AudioRouteStateEvent].
     *
     * @param route the [MediaRouter] to read the routes from.
     * @param tripState Current trip state label.
     * @return populated [AudioRouteStateEvent].
     */
    fun buildRouteEvent(route: MediaRouter, tripState: String?): AudioRouteStateEvent {
        // Copies every route from index 0 to getRouteCount() - 1 into one list, whatever its type,
        // and both passes below iterate that list.
        val routes: MutableList<RouteInfo> = ArrayList<RouteInfo>()
        val routeCount = route.getRouteCount()
        for (i in 0..<routeCount) {
            val routeInfo = route.getRouteAt(i)
            routes.add(routeInfo)
        }
        // Debug pass that serialises the routes as {"devices":[...]}. Nullable text fields are
        // written as the literal string "null", not as JSON null.
        run {
            val stringWriter = StringWriter()
            val writer = JsonWriter(stringWriter)
            try {
                writer.beginObject()
                writer.name("devices")
                writer.beginArray()
                for (i in routes) {
                    writer.beginObject()
                    val input = i
                    writer.name("name").value(if (input.getName() != null) input.getName().toString() else "null")
                    writer.name("description").value(if (input.getDescription() != null) input.getDescription().toString() else "null")
                    writer.name("status").value(if (input.getStatus() != null) input.getStatus().toString() else "null")
                    if (input.getGroup() != null) {
                        writer.name("group").value(input.getGroup().toString())
                    } else {
                        writer.name("group").value("null")
                    }
                    if (input.getCategory() != null) {
                        writer.name("category").value(input.getCategory().toString())
                    } else {
                        writer.name("category").value("null")
                    }
                    writer.name("playback_type").value(input.getPlaybackType())
                    writer.name("device_type").value(input.getDeviceType())
                    writer.name("volume").value(input.getVolume())
                    writer.name("playback_stream").value(input.getPlaybackStream())
                    writer.endObject()
                }
                writer.endArray()
                writer.endObject()
                writer.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            Analytics.getInstance().log(AnalyticsEvent2.debug, stringWriter.toString())
        }

        val routeData: MutableList<AudioRouteStateEvent.RouteData?> = ArrayList<AudioRouteStateEvent.RouteData?>()
        for (i in routes) {
            val info = i
            val name = if (info.getName() != null) info.getName().toString() else "null"
            // Only two device types are told apart: DEVICE_TYPE_BLUETOOTH gives "bluetooth",
            // DEVICE_TYPE_SPEAKER gives "phone", and every other value gives "other".
            val deviceType: String = when (info.getDeviceType()) {
                MediaRouter.RouteInfo.DEVICE_TYPE_BLUETOOTH -> "bluetooth"
                MediaRouter.RouteInfo.DEVICE_TYPE_SPEAKER -> "phone"
                else -> "other"
            }
            val description = if (info.getDescription() != null) info.getDescription().toString() else "null"
            val data = AudioRouteStateEvent.RouteData(name, deviceType, description)
            routeData.add(data)
        }
        val t: Long = clock.currentTimeMillis()
        // The strings "audio" and "trip" are the same in every event; only the timestamp,
        // tripState and route list change between calls.
        return AudioRouteStateEvent("audio", t, tripState, "trip", routeData)
    }

    /**
     * Runs after the property initialisers above, so context is already set when the router is
     * fetched. routeCallback receives this instance before construction has finished.
     */
    init {
        mediaRouter = context.getSystemService(Context.MEDIA_ROUTER_SERVICE) as MediaRouter
        routeCallback = MediaRouteCallbackAdapter(this)
    }
}
