/*
 * Records speakerphone state; its constructor sets neither type nor timestamp, so the creator
 * must.
 */
package com.privilia.core.driving.analysis.dd;

import com.google.gson.annotations.SerializedName;

class SpeakerEventsLog$SpeakerDDEvent extends EventsLogger$DDEvent {
    @SerializedName("speaker_status")
    public boolean speakerOn;

    public SpeakerEventsLog$SpeakerDDEvent() {
        super(0);
    }
}
