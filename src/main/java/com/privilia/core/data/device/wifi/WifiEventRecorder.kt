/*
 * Appends a Wi-Fi event to the stored list of events not yet uploaded, but only when Wi-Fi scan
 * collection is enabled in the config and the device is on a network. The record call fills the
 * inherited event fields, a location summary and the current network's ssid and bssid, then loads
 * the saved list, adds the event and writes the whole list back as JSON.
 */
package com.privilia.core.data.device.wifi

import android.content.Context
import android.net.wifi.WifiManager
import com.privilia.intsdk.model.data.DrvLocation
import com.privilia.intsdk.model.data.ShortLocation
import unnamed.AppServices
import unnamed.ConnectionState
import unnamed.FileUtil
import unnamed.SessionType

object WifiEventRecorder {

    @JvmStatic
    fun record(sessionType: SessionType, timingReason: ConnectionState, dLocation: DrvLocation?) {
        // Returns with nothing stored when collection is disabled.
        if (!AppServices.configController.getConfig().dataCollection.trip.wifiScan.enabled) return

        val context: Context = AppServices.appContext
        val wifiManager = context.applicationContext.getSystemService("wifi") as WifiManager
        // only record while wifi is on and connected to a network
        if (!wifiManager.isWifiEnabled || wifiManager.connectionInfo.networkId == -1) {
            return
        }
        val ts = System.currentTimeMillis()
        val wifiEvent = WifiEvent()

        wifiEvent.timestamp = ts
        wifiEvent.timingReason = timingReason.value
        wifiEvent.sessionType = sessionType.value
        // The trip id is always left empty for these events.
        wifiEvent.tripId = ""

        wifiEvent.setConnected()

        // location
        val shortLocation = ShortLocation()
        // Without a location the ShortLocation is still attached, with its default fields.
        if (dLocation != null) {
            shortLocation.timestamp = dLocation.tsc
            // m/s to mph
            shortLocation.speedMph = dLocation.speed * 2.23694f
            shortLocation.accurM = dLocation.accuracy
            shortLocation.setLatLong(dLocation.lat, dLocation.lon)
        }
        wifiEvent.setLocation(shortLocation)

        var connectionInfo: android.net.wifi.WifiInfo? = null
        try {
            val manager = context.applicationContext.getSystemService("wifi") as WifiManager?
            if (manager != null) {
                connectionInfo = manager.connectionInfo
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val wifiInfo = WifiInfo()
        // Quotes around the SSID are removed, so "Home" is stored as Home; without connection info
        // the ssid, bssid and mac are all empty.
        wifiInfo.ssid = (if (connectionInfo != null) connectionInfo.ssid else "").replace("\"", "")
        wifiInfo.bssid = if (connectionInfo != null) connectionInfo.bssid else ""
        wifiInfo.mac = if (connectionInfo != null) "00:00:00:00:00:00" else ""
        wifiEvent.setWifiInfo(wifiInfo)


        // The event is added to the stored JSON array of events not yet uploaded.
        val storedWifiEvents = FileUtil.loadWifiCollectionEvents()
        storedWifiEvents.add(wifiEvent)

        val strToWrite = AppServices.gson.toJson(storedWifiEvents)

        // The serialized list replaces whatever is held under this key.
        AppServices.storageManager.putString("pref_wifi_col_events", strToWrite, false)
    }
}
