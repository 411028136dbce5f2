/*
 * Value holder that pairs a coroutine Mutex with an optional Crashlytics app-quality-sessions
 * subscriber. Equality, hashing and the text form are all built from both fields.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.CrashlyticsAppQualitySessionsSubscriber;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.sync.Mutex;

public final class Dependency {
    public final Mutex mutex;
    /**
     * Starts null and can be assigned after construction. Because equals and hashCode read it,
     * changing it while the object sits in a hash-based collection changes its hash.
     */
    public CrashlyticsAppQualitySessionsSubscriber subscriber = null;

    public Dependency(Mutex mutex) {
        this.mutex = mutex;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Dependency)) {
            return false;
        }
        Dependency dependency = (Dependency) obj;
        return Intrinsics.areEqual(this.mutex, dependency.mutex) && Intrinsics.areEqual(this.subscriber, dependency.subscriber);
    }

    public final int hashCode() {
        // Hash is the mutex hash times 31 plus the subscriber hash, with 0 for a null subscriber;
        // e.g. hashes 2 and 5 give 2*31+5 = 67.
        int hashCode = this.mutex.hashCode() * 31;
        CrashlyticsAppQualitySessionsSubscriber subscriber = this.subscriber;
        return hashCode + (subscriber == null ? 0 : subscriber.hashCode());
    }

    public final String toString() {
        return "Dependency(mutex=" + this.mutex + ", subscriber=" + this.subscriber + ')';
    }
}
