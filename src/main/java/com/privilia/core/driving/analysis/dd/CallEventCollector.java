/*
 * Replays a time-ordered event list and turns it into PhoneCallEvent records. Call-state events
 * open and close calls. Bluetooth, audio and speaker events turn accessory flags on and off. The
 * open call gets each flag's accessory code twice: once when the call opens, and again if the
 * accessory connects during the call. Event type 6 ends the measured duration and clears every
 * flag. The returned list holds every call that was opened, in the order they started.
 */
package com.privilia.core.driving.analysis.dd;

import android.telephony.TelephonyManager;

import java.util.ArrayList;

import unnamed.FilterConfig;

public final class CallEventCollector {
    /**
     * These flags hold the accessory state last seen. collectCallEvents never resets them at its
     * start, so a second pass begins with whatever the previous pass left.
     */
    public boolean scoConnected;
    public boolean bluetoothHeadsetOn;
    public boolean wiredMicOn;
    public boolean speakerOn;
    public boolean ringing;
    public boolean otherBluetoothOn;
    public PhoneCallEvent currentCall;

    public CallEventCollector() {
        this.scoConnected = false;
        this.bluetoothHeadsetOn = false;
        this.wiredMicOn = false;
        this.speakerOn = false;
        this.ringing = false;
        this.otherBluetoothOn = false;
        this.currentCall = null;
    }

    public final ArrayList collectCallEvents(FilterConfig config) {
        ArrayList calls = new ArrayList();
        // Only the open call is cleared here; the flags above carry over.
        currentCall = null;
        // Each cast assumes the event's type matches its subclass: 2 is a call event, 5 Bluetooth,
        // 1 audio and 8 speaker. A mismatch throws ClassCastException.
        for (EventsLogger$DDEvent event : (ArrayList<EventsLogger$DDEvent>) config.events) {
            if (event.eventType == 2) {
                String state = ((CallEventsLog$CallDDEvent) event).callState;
                if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
                    // A repeated OFFHOOK while a call is open creates no new call. It only adds
                    // the current accessory codes again, and the TreeSet drops any duplicates.
                    if (currentCall == null) {
                        PhoneCallEvent call = new PhoneCallEvent(event.timestamp);
                        currentCall = call;
                        call.callState = ((CallEventsLog$CallDDEvent) event).callState;
                        calls.add(currentCall);
                        // A RINGING before OFFHOOK gives type 0. Failing that, inCallMode gives
                        // type 2, and anything else gives type 1. For example, the sequence
                        // RINGING then OFFHOOK yields type 0.
                        if (ringing) {
                            currentCall.setType(0);
                        } else if (((CallEventsLog$CallDDEvent) event).inCallMode) {
                            currentCall.setType(2);
                        } else {
                            currentCall.setType(1);
                        }
                    }
                    // The codes are: Bluetooth headset 8, wired mic 4, SCO 32, speaker 2 and other
                    // Bluetooth 16. The branches below add the same codes when a device connects
                    // mid-call.
                    if (bluetoothHeadsetOn) {
                        currentCall.addAccessory(8);
                    }
                    if (wiredMicOn) {
                        currentCall.addAccessory(4);
                    }
                    if (scoConnected) {
                        currentCall.addAccessory(32);
                    }
                    if (speakerOn) {
                        currentCall.addAccessory(2);
                    }
                    if (otherBluetoothOn) {
                        currentCall.addAccessory(16);
                    }
                    // Clearing ringing here stops a later OFFHOOK from being typed as an answered
                    // ringing call.
                    ringing = false;
                }
                if (TelephonyManager.EXTRA_STATE_IDLE.equals(state) && currentCall != null) {
                    // For example, start 10000 and IDLE at 70000 give duration 60000. IDLE with no
                    // open call only clears ringing.
                    currentCall.setDuration(event.timestamp - currentCall.getStartTime());
                    currentCall = null;
                }
                if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
                    ringing = false;
                }
                if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
                    ringing = true;
                }
            }
            if (event.eventType == 5) {
                BluetoothEventsLog.BluetoothDDEvent btEvent = (BluetoothEventsLog.BluetoothDDEvent) event;
                // Bluetooth device classes: wearable headset, headphones
                boolean isHeadsetProfile = btEvent.getDeviceClass() == 1028
                        || btEvent.getDeviceClass() == 1048;
                // Trigger 2 connects a device and trigger 0 disconnects it. A disconnect only
                // clears the flag and removes nothing from the call, so a call keeps every
                // accessory seen during it.
                if (btEvent.getTriggerId() == 2 && isHeadsetProfile) {
                    bluetoothHeadsetOn = true;
                    if (currentCall != null) {
                        currentCall.addAccessory(8);
                    }
                }
                if (btEvent.getTriggerId() == 0 && isHeadsetProfile) {
                    bluetoothHeadsetOn = false;
                }
                // Bluetooth device classes: car audio, hands-free
                boolean isScoProfile = btEvent.getDeviceClass() == 1056
                        || btEvent.getDeviceClass() == 1032;
                if (btEvent.getTriggerId() == 2 && isScoProfile) {
                    scoConnected = true;
                    if (currentCall != null) {
                        currentCall.addAccessory(32);
                    }
                }
                if (btEvent.getTriggerId() == 0 && isScoProfile) {
                    scoConnected = false;
                }
                // Devices in neither class set otherBluetoothOn. No Bluetooth event clears it;
                // only event type 6 does.
                if (!isHeadsetProfile && !isScoProfile && btEvent.getTriggerId() == 2) {
                    otherBluetoothOn = true;
                    if (currentCall != null) {
                        currentCall.addAccessory(16);
                    }
                }
            }
            if (event.eventType == 1) {
                AudioEventsLog$AudioDDEvent audioEvent = (AudioEventsLog$AudioDDEvent) event;
                // Trigger 1 means a mic headset was plugged in and trigger 2 means it was
                // unplugged, matching what HeadsetPlugReceiver logs.
                if (audioEvent.triggerId == 1) {
                    wiredMicOn = true;
                    if (currentCall != null) {
                        currentCall.addAccessory(4);
                    }
                }
                if (audioEvent.triggerId == 2) {
                    wiredMicOn = false;
                }
            }
            if (event.eventType == 8) {
                if (((SpeakerEventsLog$SpeakerDDEvent) event).speakerOn) {
                    speakerOn = true;
                    if (currentCall != null) {
                        currentCall.addAccessory(2);
                    }
                } else {
                    speakerOn = false;
                }
            }
            // An open call gets its duration measured up to this event's timestamp, and then every
            // accessory and ringing flag is reset.
            if (event.eventType == 6) {
                if (currentCall != null) {
                    currentCall.setDuration(event.timestamp - currentCall.getStartTime());
                }
                scoConnected = false;
                bluetoothHeadsetOn = false;
                wiredMicOn = false;
                speakerOn = false;
                ringing = false;
                otherBluetoothOn = false;
            }
        }
        return calls;
    }
}
