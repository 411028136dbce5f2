/*
 * Manages one BLE tag link. It picks a response parser from the firmware string and tracks a
 * connection state that decides how the connect and disconnect callbacks behave. Each parsed tag
 * response becomes a status update, a listener event or part of a historical-event batch. After a
 * connection is accepted, it syncs the clock, queries status and starts a trip; a graceful
 * disconnect stops the trip and requests history before dropping the link. Historical events
 * arrive as four separate responses, which are merged under a shared lock and saved through the
 * file dump once the count of expected responses reaches zero.
 */
package unnamed

import android.content.Context
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicInteger
import unnamed.TagTripCommand as TripRecord

class BleTagConnection constructor(
    context: Context,
    macAddress: String,
    private val tagId: String,
    firmware: String?,
    private val fileDump: GeoTripManager,
    listener: BleTagManager
) : BaseBleConnection(context, macAddress), DeviceController {

    /**
     * Set to null on forced or completed disconnects, after which every listener call here is
     * skipped.
     */
    var listener: BleTagManager? = listener

    /**
     * Timestamp sent in the clock-sync command and echoed back in the ClockSyncMessage when the
     * tag acknowledges the sync.
     */
    private var lastSyncMillis = 0L
    /**
     * Drives the callbacks: onConnected acts only in CONNECTING, and onDisconnected reconnects
     * only from CONNECTED.
     */
    private var connectionState = ConnectionState3.DISCONNECTED
    /**
     * Historical events keyed by trip id, accumulated across the four history responses and
     * guarded by the monitor of pendingHistoryCount.
     */
    private val pendingEvents = HashMap<String, java.util.ArrayList<Any>>()
    /**
     * Number of history responses still expected; it is reset to 4 on each request, and the object
     * also serves as the lock for pendingEvents.
     */
    private var pendingHistoryCount = AtomicInteger()
    /**
     * Accumulated tag status, filled from the connect address and from the sensor, device-info and
     * version responses.
     */
    private val deviceStatus = EventStats()
    private var parser: DeviceResponseParser? = null

    /**
     * Trip command awaiting its TripStart reply; set by startTrip or a graceful disconnect and
     * cleared once the reply is reported.
     */
    private var currentTrip: TripRecord? = null

    init {
        if (!firmware.isNullOrEmpty()) {
            // Parsers are cached by firmware string in the shared Registry, so connections with
            // the same firmware reuse one parser instance.
            var storedParser = Registry.parsers.get(firmware)
            if (storedParser == null) {
                storedParser = when (firmware) {
                    FirmwareVersion.FIRMWARE_VERSION_1.value -> Bst100ResponseParser()
                    FirmwareVersion.FIRMWARE_VERSION_2.value -> QueclinkBst100Parser()
                    // Firmware versions 2 and 3 use the same parser class.
                    FirmwareVersion.FIRMWARE_VERSION_3.value -> QueclinkBst100Parser()
                    else -> null
                }
                if (storedParser != null) {
                    Registry.parsers.put(firmware, storedParser)
                }
            }
            parser = storedParser as DeviceResponseParser?
            if (parser == null) {
                // Only an unrecognised non-empty firmware reaches this log; a null or empty
                // firmware leaves parser null without logging, and with no parser every
                // sendCommand in this class is skipped.
                Analytics.getInstance().log(AnalyticsEvent2.debug, "ble_tag - fails to initiate parser")
            }
        }
    }

    @Synchronized
    override fun onDisconnected(address: String) {

        // Being CONNECTED here means the link dropped without a graceful disconnect, so the
        // listener gets false and a reconnect starts.
        if (connectionState == ConnectionState3.CONNECTED) {
            listener?.onTagDisconnected(address, TagDisconnectEvent(tagId, address), false)

            connect()
        } else {
            // Reached after disconnect() set DISCONNECTING, or from any other non-connected state;
            // the final notice carries true and the listener is released so no further events are
            // delivered.
            connectionState = ConnectionState3.DISCONNECTED
            listener?.onTagDisconnected(address, TagDisconnectEvent(tagId, address), true)
            listener = null
        }
    }

    override fun onConnectionFailed(macAddress: String, reason: String) {

        // Only logs the failure; the listener is not notified, and the null check just skips
        // logging once the connection has been released.
        connectionState = ConnectionState3.DISCONNECTED

        if (listener != null) {

            val event = AnalyticsEvent2.debug
            val sb = StringBuilder()
            sb.append("ble_tag, device failed to connect mac: ")
            sb.append(macAddress)
            sb.append(", reason: ")
            sb.append(reason)

            Analytics.getInstance().log(event, sb.toString())
        }
    }

    @Synchronized
    override fun onConnected(address: String) {
        // Ignores connect callbacks not preceded by connect(), which is what sets CONNECTING.
        if (this.connectionState === ConnectionState3.CONNECTING) {
            connectionState = ConnectionState3.CONNECTED

            val listener = this.listener
            if (listener != null) {
                val event = ConnectEvent(tagId, address, "tag")
                val analyticsEventDetails = JSONObject()
                analyticsEventDetails.put("tag_id", event.tagId)
                analyticsEventDetails.put("mac", address)
                Analytics.getInstance().log(
                    AnalyticsEvent2.ble_tag_connected,
                    analyticsEventDetails.toString()
                )
                listener.onTagEvent(address, event)

                listener.connectionObserver?.onTagConnected(event)
            }

            deviceStatus.macAddress = address
            deviceStatus.id = tagId

            // The post-connect sequence runs only on the CONNECTING to CONNECTED transition.
            syncAndQueryStatus()
        }
    }

    override fun onDataReceived(macAddress: String, data: String): Boolean {
        var returnVal = true
        val analyticsEventDetails = JSONObject()
        analyticsEventDetails.put("tag_id", tagId)
        analyticsEventDetails.put("mac", macAddress)
        analyticsEventDetails.put("command", data)
        analyticsEventDetails.put("originator", "tag")
        Analytics.getInstance().log(
            AnalyticsEvent2.ble_tag_command,
            analyticsEventDetails.toString()
        )

        // The return value tells the caller whether the data was consumed: it is false only for
        // UnhandledResponse, while parse failures, a missing parser or a null result all count as
        // handled.
        when (val result = parser?.parseResponse(data)) {
            is ParseFailure -> {
            }
            is UnhandledResponse -> {
                returnVal = false
            }
            is SuccessResult -> {
                when (val payload = result.data) {
                    is AckResult -> {
                        if (payload.success) {
                            when (payload.type) {
                                AckType.DRIVING_EVENT_DETECTION_MODE -> {
                                }
                                AckType.CAR_CRASH_DETECTION_MODE -> {
                                }
                                AckType.CLOCK_SYNC -> {
                                    // Reports the time sent by the last syncAndQueryStatus, not
                                    // the time the ack arrived.
                                    listener?.onTagEvent(mac, ClockSyncMessage(tagId, mac, lastSyncMillis))
                                }
                                AckType.CAR_CRASH_CLEAN_RAW_DATA -> {
                                }
                                AckType.CAR_CRASH_REQUEST_RAW_DATA -> {
                                }
                                AckType.UNKNOWN -> {
                                }
                            }
                        }
                    }
                    is SensorSample -> {
                        deviceStatus.accelX = payload.accelX

                        deviceStatus.accelY = payload.accelY
                        deviceStatus.accelZ = payload.accelZ
                        deviceStatus.gyroX = payload.gyroX

                        deviceStatus.gyroY = payload.gyroY

                        deviceStatus.gyroZ = payload.gyroZ
                    }
                    is DeviceInfo2 -> {
                        deviceStatus.serialNumber = payload.serialNumber

                        deviceStatus.bootloaderVersion = payload.bootloaderVersion
                        deviceStatus.manufacturer = payload.manufacturer

                        deviceStatus.hardwareRevision = payload.hardwareRevision
                        deviceStatus.modelName = payload.modelName

                        deviceStatus.productionDate = payload.productionDate
                        deviceStatus.bleVersion = payload.bleVersion
                    }
                    is VersionInfo -> {
                        deviceStatus.firmwareVersion = payload.firmwareVersion
                        deviceStatus.hardwareVersion = payload.hardwareVersion
                        // Only the version response publishes deviceStatus to the listener's
                        // status holder; the sensor and device-info responses only update it
                        // locally.
                        listener?.statusHolder(mac)?.stats = deviceStatus
                    }
                    is TripStart -> {
                        // Without a pending trip command the reply is ignored; otherwise the
                        // record gets the tag's trip id and an outcome, is sent once, then cleared
                        // so a repeated reply is not reported twice.
                        currentTrip?.let {
                            it.tripId = payload.tripId
                            it.updateTimestamp(System.currentTimeMillis())
                            it.result = if (payload.accepted) "executed" else "rejected"
                            listener?.onTagEvent(it.macAddress, it)
                            currentTrip = null
                        }
                    }
                    is TripStateEvent -> {
                        val event = TripEvent(tagId, mac, payload.state, "tag")
                        event.tripId = payload.tripId
                        listener?.onTagEvent(mac, event)
                        // A trip that ends while still connected triggers history collection and,
                        // when the feature flag is on, a new trip; during a graceful disconnect
                        // the state is DISCONNECTING, so disconnect() requests history itself.
                        if (payload.state == TripState2.STOPPED && this.connectionState == ConnectionState3.CONNECTED) {
                            requestHistoricalEvents()
                            if (FeatureFlags3.isEnabled()) startTrip()
                        }
                    }

                    is EventRecord -> {
                        listener?.onTagEvent(mac, ExternalEventRecord(tagId, mac, payload))
                    }
                    is DrivingEventBraking -> {
                        listener?.onDrivingEvent(mac, ExternalBrakingEvent(tagId, mac, payload))
                    }
                    is DrivingEventAcceleration -> {
                        listener?.onDrivingEvent(mac, ExternalAccelerationEvent(tagId, mac, payload))
                    }
                    is DrivingEventCornering -> {
                        listener?.onDrivingEvent(mac, ExternalCorneringEvent(tagId, mac, payload))
                    }
                    is BatteryInfo -> {
                        listener?.let {
                            // The battery level is stored only for a mac that the listener
                            // currently lists among its connections.
                            val device = it.connections.get(mac)
                            if (device != null) {
                                val storedDevice = it.deviceStore.findDevice(mac)
                                storedDevice?.batteryLevel = payload.level
                            }
                        }
                    }

                    is HistoricalCorneringEvents -> {
                        // All four history payload types go through the same merge, so the pending
                        // count drops once per response.
                        addHistoricalEvents(mac, payload.events as HashMap<String, java.util.ArrayList<Any>>)
                    }
                    is HistoricalBrakingEvents -> {
                        addHistoricalEvents(mac, payload.events as HashMap<String, java.util.ArrayList<Any>>)
                    }
                    is HistoricalAccelerationEvents -> {
                        addHistoricalEvents(mac, payload.events as HashMap<String, java.util.ArrayList<Any>>)
                    }
                    is HistoricalCarCrashEvents -> {
                        addHistoricalEvents(mac, payload.events!! as HashMap<String, java.util.ArrayList<Any>>)
                    }
                }
            }
            null -> {
            }
        }
        return returnVal
    }

    override fun disconnect(force: Boolean) {
        if (force) {
            // A forced disconnect drops the link at once, without stopping the trip or fetching
            // history, and releases the listener immediately.
            disconnectDevice(true)
            listener = null
        } else if (connectionState === ConnectionState3.CONNECTED) {
            // DISCONNECTING makes the later onDisconnected report true and release the listener
            // instead of reconnecting.
            this.connectionState = ConnectionState3.DISCONNECTING

            // Records the stop command so that the tag's TripStart reply is reported with its
            // outcome.
            currentTrip = TripRecord(tagId, mac, TripState2.STOPPED)

            if (parser != null) {
                sendCommand("AT+TRIP=1,0")
            }

            // Queued after the trip stop and before the disconnect, so history covering the trip
            // that just ended is requested while the link is still up.
            requestHistoricalEvents()

            disconnectDevice(false)
        } else {
            disconnectDevice(true)
            listener = null
        }
    }

    fun syncAndQueryStatus() {

        // Stored before sending so that the CLOCK_SYNC acknowledgement can echo this exact value.
        lastSyncMillis = System.currentTimeMillis()

        if (parser != null) {
            sendCommand("AT+P=2," + CameraPhotoHelper.formatTimestamp(lastSyncMillis))
        }

        //get status
        if (parser != null) {
            sendCommand("AT+P?")
            sendCommand("AT+TRIP?")
            sendCommand("AT+HBM?")
            sendCommand("AT+P=4")
        }

        // Called even without a parser; in that case only the pending STARTED record is set and no
        // command is sent.
        startTrip()
    }

    override fun onStatusUpdate(status: String) {
    }

    override fun deviceId(): String = tagId
    override fun connect() {
        // Must come before connectDevice, since onConnected ignores callbacks unless the state is
        // CONNECTING.
        connectionState = ConnectionState3.CONNECTING
        connectDevice(true)
    }

    override fun onCommandSent(bleCommand: BleCommand) {
        var analyticsEventDetails = JSONObject()
        analyticsEventDetails.put("tag_id", tagId)
        analyticsEventDetails.put("mac", mac)
        analyticsEventDetails.put("command", bleCommand.command)
        // Marks outgoing traffic; incoming responses are logged with originator "tag" in
        // onDataReceived.
        analyticsEventDetails.put("originator", "app")
        Analytics.getInstance().log(
            AnalyticsEvent2.ble_tag_command,
            analyticsEventDetails.toString()
        )
    }

    fun startTrip() {
        currentTrip = TripRecord(tagId, mac, TripState2.STARTED)
        if (parser != null) {
            sendCommand("AT+TRIP=1,1")
        }
    }

    fun requestHistoricalEvents() {
        // Clearing the buffer and resetting the count under one lock starts a fresh batch; each of
        // the four commands below yields one response that lowers the count.
        synchronized(pendingHistoryCount) {
            pendingEvents.clear()
            // Must match the number of history commands sent below.
            pendingHistoryCount.set(4)

            if (parser != null) {
                sendCommand("AT+P=12")
                sendCommand("AT+P=8")
                sendCommand("AT+P=9")
                sendCommand("AT+P=10")
            }
        }
    }

    fun addHistoricalEvents(address: String, events: HashMap<String, java.util.ArrayList<Any>>) {
        synchronized(this.pendingHistoryCount) {
            // A trip id seen in several responses shares one list, so events of different types
            // for the same trip end up together.
            events.keys.forEach { tripId ->
                if (pendingEvents.get(tripId) == null) {
                    pendingEvents[tripId] = ArrayList()
                }

                // Each item is wrapped with this tag's id and the given address; items of any
                // other type are skipped.
                events.get(tripId)?.forEach { event ->
                    when (event) {
                        is EventRecord -> pendingEvents[tripId]?.add(
                            ExternalEventRecord(tagId, address, event)
                        )

                        is DrivingEventBraking -> pendingEvents.get(tripId)?.add(
                            ExternalBrakingEvent(tagId, address, event)
                        )
                        is DrivingEventAcceleration -> pendingEvents.get(tripId)?.add(
                            ExternalAccelerationEvent(tagId, address, event)
                        )
                        is DrivingEventCornering -> pendingEvents.get(tripId)?.add(
                            ExternalCorneringEvent(tagId, address, event)
                        )
                    }
                }
            }


            // Saves once the expected responses have arrived. For example, the count goes from 4
            // to 3, 2, 1 and 0, and the fourth response saves the merged map.
            if (this.pendingHistoryCount.decrementAndGet() <= 0) {

                pendingEvents.keys.forEach {
                    Analytics.getInstance().log(
                        AnalyticsEvent2.debug,
                        "ble_tag - historical,  trip-id: ${it} ,num of evnts: ${pendingEvents.get(
                            it
                        )?.size} , mac: $address"
                    )
                }

                // Nothing is saved when no response carried any trip.
                if (pendingEvents.isNotEmpty()) {
                    // A shallow copy is handed over, so when the next requestHistoricalEvents
                    // clears pendingEvents, the saved map is not emptied.
                    fileDump.saveHistoricalEvents(
                        pendingEvents.clone() as HashMap<String, java.util.ArrayList<Any>>,
                        address,
                        tagId
                    )
                }
            }
        }
    }

    override fun deviceAddress(): String  = mac
}
