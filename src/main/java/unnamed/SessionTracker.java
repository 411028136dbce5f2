package unnamed;

import java.util.Locale;
import java.util.UUID;

public final class SessionTracker {
    public TrackingSession currentSession;
    public final GeofenceManager sessionStore;
    public final ValueProvider uuidGenerator;
    public final String sessionId;
    public int sessionIndex;

    public SessionTracker() {
        GeofenceManager geofenceManager = GeofenceManager.DEFAULT;
        UuidGenerator uuidGenerator = UuidGenerator.INSTANCE;
        this.sessionStore = geofenceManager;
        this.uuidGenerator = uuidGenerator;
        this.sessionId = generateId();
        this.sessionIndex = -1;
    }

    public final String generateId() {
        String uuid = ((UUID) this.uuidGenerator.provide()).toString();
        Helpers.checkNotNullExpressionValue(uuid, "uuidGenerator().toString()");
        String id = StringExtKt.replace(uuid, "-", "").toLowerCase(Locale.ROOT);
        Helpers.checkNotNullExpressionValue(id, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        return id;
    }

    public final TrackingSession getCurrentSession() {
        TrackingSession session = this.currentSession;
        if (session == null) {
            Helpers.throwUninitializedProperty("currentSession");
            throw null;
        }
        return session;
    }
}
