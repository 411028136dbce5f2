package unnamed;

import com.google.crypto.tink.subtle.EngineWrapper;

/** Tink's engine wrapper for Mac instances: GeofenceManager's getInstance(algorithm, provider) role. */
public interface MacFactory extends EngineWrapper<Object> {
}
