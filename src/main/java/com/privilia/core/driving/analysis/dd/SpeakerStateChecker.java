/*
 * Polls speakerphone state every 1500 ms on the monitor's handler. It logs a type 8 event only
 * when the state differs from the last poll. The chain keeps reposting itself until stop() removes
 * it from the handler.
 */
package com.privilia.core.driving.analysis.dd;

import android.media.AudioManager;
import android.os.Handler;

import unnamed.CommonUtils2;
import unnamed.FilterConfig;
import unnamed.OverlayState;

public final class SpeakerStateChecker implements Runnable {
    public final OverlayState monitor;

    public SpeakerStateChecker(OverlayState monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void run() {
        OverlayState monitor = this.monitor;
        boolean isSpeakerOn = ((AudioManager) monitor.audioManager).isSpeakerphoneOn();
        // A change is logged only if a log is attached; the state below is stored either way, so
        // the same change is never logged twice.
        if (monitor.speakerOn != isSpeakerOn) {
            FilterConfig config = (FilterConfig) monitor.config;
            if (config != null) {
                SpeakerEventsLog$SpeakerDDEvent speakerEvent = new SpeakerEventsLog$SpeakerDDEvent();
                speakerEvent.setTimestamp(CommonUtils2.getWallClockMillis());
                speakerEvent.eventType = 8;
                speakerEvent.speakerOn = isSpeakerOn;
                config.addEvent(speakerEvent);
            }
        }
        // Storing the latest reading makes the next run compare against it.
        monitor.speakerOn = isSpeakerOn;
        ((Handler) monitor.handler).postDelayed(this, 1500L);
    }
}
