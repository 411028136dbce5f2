package unnamed;

import android.util.Log;

import com.google.android.datatransport.Transformer;
import com.google.firebase.sessions.SessionEvent;
import com.google.firebase.sessions.SessionEvents;

import java.nio.charset.StandardCharsets;

/**
 * The payload transformer a transport is opened with, by kind. Kind 20: firebase-sessions' session event logger
 * (CacheHolder.sendSessionEvent, the owner) turns a session event into the JSON bytes of the sessions encoder.
 */
public final class EventTransformer implements Transformer {
    public final int kind;
    public final Object owner;

    public EventTransformer(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object apply(Object value) {
        SessionEvent event = (SessionEvent) value;
        String json = SessionEvents.INSTANCE.getSESSION_EVENT_ENCODER$com_google_firebase_firebase_sessions().encode(event);
        Log.d("EventGDTLogger", "Session Event Type: " + event.getEventType().name());
        return json.getBytes(StandardCharsets.UTF_8);
    }
}
