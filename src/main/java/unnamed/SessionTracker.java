/*
 * Holds the state of a session: a hex session id generated once at construction from a UUID, a
 * session index starting at -1, and a currentSession. currentSession must be assigned before
 * getCurrentSession is called. The time provider is set to WallClock.
 */
package unnamed;

import com.google.firebase.sessions.SessionDetails;
import com.google.firebase.sessions.TimeProvider;
import com.google.firebase.sessions.WallClock;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Locale;
import java.util.UUID;

public final class SessionTracker {
    public SessionDetails currentSession;
    public final TimeProvider sessionStore;
    public final Supplier uuidGenerator;
    public final String sessionId;
    public int sessionIndex;

    public SessionTracker() {
        TimeProvider geofenceManager = WallClock.INSTANCE;
        UuidGenerator uuidGenerator = UuidGenerator.INSTANCE;
        this.sessionStore = geofenceManager;
        this.uuidGenerator = uuidGenerator;
        // generateId reads uuidGenerator, so that field has to be assigned before this call.
        this.sessionId = generateId();
        this.sessionIndex = -1;
    }

    public final String generateId() {
        String uuid = ((UUID) this.uuidGenerator.get()).toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "uuidGenerator().toString()");
        // Dashes are removed and the result is lower-cased with Locale.ROOT, so a 36-character
        // UUID string becomes 32 hex characters whatever the device locale.
        String id = StringsKt.replace(uuid, "-", "", false).toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(id, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        return id;
    }

    public final SessionDetails getCurrentSession() {
        SessionDetails session = this.currentSession;
        if (session == null) {
            // Reading the session before it has been assigned throws here instead of returning
            // null.
            Intrinsics.throwUninitializedProperty("currentSession");
            throw null;
        }
        return session;
    }
}
