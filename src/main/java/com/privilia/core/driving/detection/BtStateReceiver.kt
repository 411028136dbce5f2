/*
 * Handles Bluetooth ACL connect and disconnect broadcasts to keep a shared list of connected
 * devices and to start trip recording when a car-like device connects. Handling stops early when
 * the feature flag is off, background activity is paused, the action is empty, or the Bluetooth
 * connect permission check fails. On connect, the device is added to the shared list, then checked
 * against the stored car and non-car lists, and then checked by device class. On disconnect, the
 * device is removed. Each event with a known device and state goes to analytics and the log, and a
 * package-scoped notify broadcast follows.
 */
package com.privilia.core.driving.detection

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import unnamed.AppServices
import unnamed.Analytics
import unnamed.AnalyticsEvent2
import unnamed.ObservableBase
import unnamed.BitFlags
import com.privilia.core.data.device.bt.BtDevicesList
import com.privilia.core.data.device.bt.BtDevice
import com.privilia.core.data.device.bt.BTDeviceData
import unnamed.ConnectionState
import unnamed.SessionType
import unnamed.EventSource
import unnamed.MultiModeHelper
import unnamed.FileUtil
import unnamed.Logger2
import unnamed.SecureStore
import unnamed.FeatureFlags3
import unnamed.TripState2
import unnamed.AppStatusReporter
import unnamed.WorkPolicyHelper
import android.bluetooth.BluetoothClass
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

internal class BtStateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // When the flag is off nothing runs, not even the geo update request below.
        if (!FeatureFlags3.isEnabled()) return
        MultiModeHelper.onGeoUpdateRequested(EventSource.BT)
        // The launch monitor records the BT source even when paused background activity stops any further
        // handling.
        if (ObservableBase.getConfigurator2().isBackgroundActivityPaused()) return
        FileUtil.refreshPermissionMask(context)
        if (intent.action.isNullOrEmpty()) return

        // Throw bt receiver to trip recorder...
        if (FileUtil.hasBluetoothConnect(context)) {
            // A missing device extra gives null, which skips all per-device work but still sends
            // the notify broadcast at the end.
            val device = intent.getParcelableExtra<BluetoothDevice?>(BluetoothDevice.EXTRA_DEVICE)
            // Any action other than ACL connected or disconnected gives a null state, which has
            // the same effect as a missing device.
            val state: ConnectionState? = if (intent.action == BluetoothDevice.ACTION_ACL_DISCONNECTED) {
                ConnectionState.disconnect
            } else if (intent.action == BluetoothDevice.ACTION_ACL_CONNECTED) {
                ConnectionState.connect
            } else null

            if (device != null && state != null) {
                // A device with no Bluetooth class gets 0, which matches neither the hands-free
                // class nor the car-audio class checked below.
                val devClass = device.bluetoothClass?.deviceClass ?: 0
                val devName = device.name ?: "Null"
                val macAddr = device.address.ifEmpty { "not avlbl" }

                // Recording is tested before detection, so when both flags are set the mode is
                // trip.
                val detectionMode: SessionType = if (SecureStore.getInstance().isRecordingTrip) {
                    SessionType.trip
                } else if (SecureStore.getInstance().isDetectingTrip) {
                    SessionType.speed_check
                } else SessionType.idle

                if (state == ConnectionState.connect) {
                    // Track currently connected Bluetooth devices
                    synchronized(BitFlags.lock) {
                        val btData = BTDeviceData(device, System.currentTimeMillis())
                        synchronized(AppServices.getLazyList()) {
                            // The contains check relies on BTDeviceData equality, so a listed
                            // device is not added twice. New entries go to index 0, which keeps
                            // the newest first.
                            if (!AppServices.getLazyList().contains(btData)) {
                                AppServices.getLazyList().add(0, btData)
                            }
                        }
                    }

                    // a known car device skips the device class check below
                    run carCheck@{
                        // car detection with bt
                        if (AppServices.configController.config.detection
                                .connectivityTriggersConfig
                                .btTriggerConfig.useEnabled
                        ) {
                            // load the stored bt devices list
                            val type: Type = object : TypeToken<BtDevicesList?>() {}.type
                            var devs: BtDevicesList
                            // A missing, empty or unparsable stored list falls back to a fresh
                            // list, so a bad stored value never blocks the class check.
                            try {
                                val load = AppServices.storageManager.getString("pref_bt_dev_list", null)
                                devs = if (load.isNullOrEmpty()) BtDevicesList.create() else AppServices.gson.fromJson(load, type)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                devs = BtDevicesList.create()
                            }
                            val btDevice = BtDevice.fromBluetoothDevice(context, device)

                            // The non-car list is checked first, so a device in both lists counts
                            // as non-car. That branch only logs and does not return, so the device
                            // still reaches the class check below.
                            if (devs.nonCarBtList != null && devs.nonCarBtList.contains(btDevice)) {
                                Analytics.getInstance()
                                    .log(AnalyticsEvent2.debug, "non car bt device")
                            } else if (devs.carBtList != null && devs.carBtList.contains(btDevice)) {
                                Analytics.getInstance()
                                    .log(AnalyticsEvent2.debug, "car bt device detected")
                                // With no active recorder, one is started as BT_CAR and status is
                                // reported if it is still inactive afterwards. Otherwise the
                                // running recorder is told through a package-scoped broadcast.
                                if (!SecureStore.getInstance().isActive) {
                                    SecureStore.getInstance().startTripRecorder(TripState2.BT_CAR, null, context)
                                    if (!SecureStore.getInstance()
                                            .isActive
                                    ) AppStatusReporter.reportStatus()
                                } else {
                                    val connectIntent = Intent()
                                    connectIntent.action = "car_bt_connected"
                                    connectIntent.setPackage(context.packageName)
                                    AppServices.appContext.sendBroadcast(connectIntent)
                                }
                                // Leaving the block here means a known car device skips the
                                // device-class fallback.
                                return@carCheck
                            }
                        }
                        // if bt class one of car, hands-free, then we start the recording
                        if (!SecureStore.getInstance().isRecordingTrip) {
                            // A recording starts only when none is already running and the class
                            // is hands-free or car audio. For example, a classless device with
                            // devClass 0 starts nothing.
                            if (devClass == BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE ||
                                devClass == BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO
                            ) {
                                SecureStore.getInstance().startTripRecorder(TripState2.BT, null, context)
                                if (!SecureStore.getInstance().isActive) {
                                    AppStatusReporter.reportStatus()
                                }
                            }
                        }
                    }
                } else if (state == ConnectionState.disconnect) {
                    // Uses the same lock order as the connect path.
                    synchronized(BitFlags.lock) {
                        val btData = BTDeviceData(device)
                        synchronized(AppServices.getLazyList()) {
                            AppServices.getLazyList().remove(btData)
                        }
                    }
                }

                // notify result to analytics
                WorkPolicyHelper.sendBluetoothConnectionEvent(
                    state,
                    devName,
                    devClass,
                    macAddr
                )

                // notify result to log
                Logger2.logBluetoothEvent(
                    context,
                    listOf(device),
                    detectionMode,
                    state,
                    SecureStore.getInstance().alias
                )
            }

            // broadcast that a bt event was handled
            val notifyIntent = Intent("com.privilia.core.b_t_s_c_n")
            // Sent whenever the permission check passes, even if the action was neither connect
            // nor disconnect.
            notifyIntent.setPackage(context.packageName)
            context.sendBroadcast(notifyIntent)
        }
    }
}
