package unnamed

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.PowerManager
import androidx.core.content.ContextCompat

/** The device-state source as DispatchingReceiver's kinds 2, 7, 11, 13 and 21 name their target. */
typealias DeviceStateMonitor = TripEventReporter

/** A source's events handed to the runtime, as the other sources hand them (notifyComponents). */
fun ComponentRuntime.record(list: ArrayList<*>) {
    notifyComponents(list)
}

/**
 * One device state of a trip, reported to the runtime (ComponentRuntime.start adds one per kind): its state at the
 * session's start and end, and each change its receiver hears in between. Kind 0 app state (foreground/background),
 * 1 Bluetooth radio, 2 charging, 3 connectivity, 4 screen and lock state.
 */
class TripEventReporter(
    context: Context,
    val config: TripConfig2,
    val eventRecorder: ComponentRuntime,
    val kind: Int
) : RouteEventSource {

    val appContext: Context = context.applicationContext
    val clock: Clock = Clock()
    val receiver: DispatchingReceiver = DispatchingReceiver(RECEIVER_KINDS[kind], this)

    override fun initialize() {
        // The app's own broadcasts (background state, BT_STATE) are sent to this package only.
        val filter: IntentFilter
        var flags = ContextCompat.RECEIVER_EXPORTED
        when (kind) {
            0 -> {
                filter = IntentFilter("background_state")
                flags = ContextCompat.RECEIVER_NOT_EXPORTED
            }
            1 -> {
                filter = IntentFilter("com.privilia.sdk.BT_STATE")
                flags = ContextCompat.RECEIVER_NOT_EXPORTED
            }
            2 -> {
                filter = IntentFilter("android.intent.action.ACTION_POWER_CONNECTED")
                filter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED")
            }
            3 -> filter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
            else -> {
                filter = IntentFilter("android.intent.action.SCREEN_OFF")
                filter.addAction("android.intent.action.SCREEN_ON")
                filter.addAction("android.intent.action.USER_PRESENT")
            }
        }
        ContextCompat.registerReceiver(appContext, receiver, filter, flags)
    }

    override fun begin() {
        eventRecorder.record(arrayListOf(createStateEvent("start")))
    }

    override fun onSessionChanged() {
        eventRecorder.record(arrayListOf(createStateEvent("end")))
    }

    override fun end() {
        // A receiver that was never registered is ignored.
        try {
            appContext.unregisterReceiver(receiver)
        } catch (ex: Exception) {
        }
    }

    /** The kind's current state as a trip device event, taken at the given timing (start, changed, end). */
    fun createStateEvent(timing: String): DeviceEvent {
        val time = clock.currentTimeMillis()
        when (kind) {
            0 -> {
                val state = if (AppServices.lazyDefaults.isForeground) "foreground" else "background"
                return StateEvent("app_state", time, state, timing, "trip", 0)
            }
            1 -> {
                // -1 without an adapter, otherwise 1 when enabled and 0 when not.
                val adapter = BluetoothAdapter.getDefaultAdapter()
                val radioState = if (adapter == null) -1 else if (adapter.isEnabled) 1 else 0
                return RadioStateEvent("bt_radio", time, radioState, timing, "trip")
            }
            2 -> return ChargingEvent(
                "charging", time, timing, "trip",
                DeviceStatus.chargingStatus(appContext), DeviceStatus.chargingSource(appContext)
            )
            3 -> {
                // -1 without an active network; the Wi-Fi names are read only on a Wi-Fi network.
                val network = (appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
                val networkType = network?.type ?: -1
                var ssid = ""
                var bssid = ""
                if (networkType == ConnectivityManager.TYPE_WIFI) {
                    val info = (appContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo
                    if (info != null) {
                        ssid = info.ssid ?: ""
                        bssid = info.bssid ?: ""
                    }
                }
                return ConnectivityEvent("connectivity", time, timing, "trip", networkType, ssid, bssid, "")
            }
            else -> {
                val powerManager = appContext.getSystemService(Context.POWER_SERVICE) as PowerManager
                val state = if (powerManager.isInteractive) "on" else "off"
                return ScreenStateEvent("screen_state", state, timing, "trip", time)
            }
        }
    }

    companion object {
        /** The DispatchingReceiver kind that hears each reporter kind's changes. */
        val RECEIVER_KINDS = intArrayOf(2, 7, 11, 13, 21)
    }
}
