/*
 * Reports Wi-Fi scan results as trip events to the ComponentRuntime listener. initialize and end
 * register and unregister a scan-results receiver, and both do so only when Wi-Fi scanning is
 * enabled in the trip config. begin and onSessionChanged report at once, with "start" and "end".
 * reportScan also accepts a "changed" event, the only kind that can be dropped as a duplicate of
 * the last report.
 */
package unnamed

import android.content.Context
import android.content.IntentFilter
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.SystemClock

import com.privilia.core.data.device.device_events.events.`WifiDeviceEvent$WifiScanResult` as WifiScanResult

import java.util.ArrayList

class WifiScanner(
    val context: Context,
    val config: TripConfig2,
    val listener: ComponentRuntime
) : RouteEventSource {

    val eventsCollector: Clock = Clock()
    var lastScanResults: List<ScanResult> = ArrayList()
    var lastScanTime: Long = 0
    val scanReceiver: DispatchingReceiver = DispatchingReceiver(0x1a, this)

    override fun end() {
        if (!config.dataCollection.trip.wifiScan.enabled) {
            return
        }
        try {
            // Unregistering a receiver that is not registered throws, and the catch lets end
            // finish regardless.
            context.unregisterReceiver(this.scanReceiver)
        } catch (ex: Exception) {
            // Ignore
        }
    }

    override fun onSessionChanged() {
        reportScan("end")
    }

    override fun begin() {
        reportScan("start")
    }

    override fun initialize() {
        if (!config.dataCollection.trip.wifiScan.enabled) {
            return
        }
        val filter = IntentFilter("android.net.wifi.SCAN_RESULTS")
        androidx.core.content.ContextCompat.registerReceiver(context, this.scanReceiver, filter, 2)
    }

    fun reportScan(event: String) {
        val applicationContext = context.applicationContext
        val wifiManager = applicationContext.getSystemService("wifi") as WifiManager
        val scanResults = wifiManager.scanResults

        // Only "changed" events are checked for duplicates; every other event is always reported.
        if ("changed" != event) {
            // do nothing here, just fallthrough
        } else {
            // A changed report is dropped when the last report was within 5000 ms and the new list
            // has the same size and the same SSID at each position. For example, 3 results 2 s
            // later with identical SSIDs in order are skipped, while a different count or order is
            // reported. Positions where the stored SSID is null are not compared.
            if (lastScanResults.isNotEmpty() && SystemClock.elapsedRealtime() - lastScanTime <= 5000L) {
                if (lastScanResults.size == scanResults.size) {
                    val size = lastScanResults.size
                    var changed = false
                    for (i in 0..<size) {
                        @Suppress("SENSELESS_COMPARISON")
                        if (lastScanResults[i].SSID != null) {
                            if (lastScanResults[i].SSID != scanResults[i].SSID) {
                                changed = true
                                break
                            }
                        }
                    }
                    // same networks as the recent scan: nothing to report
                    if (!changed) {
                        return
                    }
                }
            }
        }

        val wifiScanResults = ArrayList<WifiScanResult>()
        for (scanResult in scanResults) {
            wifiScanResults.add(WifiScanResult(scanResult))
        }
        val deviceEvent = WifiScanEvent(
            "wifi_scan",
            System.currentTimeMillis(),
            event,
            "trip",
            wifiScanResults
        )
        val eventList = ListUtils.toArrayList(arrayOf(deviceEvent))
        listener.notifyComponents(eventList)
        // Time and list are saved only after a report is sent, so a skipped scan does not extend
        // the 5000 ms window.
        lastScanTime = SystemClock.elapsedRealtime()
        lastScanResults = scanResults
    }
}
