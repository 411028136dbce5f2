package unnamed;

import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.UseCaseConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The use cases of one camera controller by id, in the order they came (CameraX's attach state under the
 * project's names): updateUseCase keeps an entry's config current, getAttachedUseCases lists the session configs
 * of the attached ones.
 */
public final class UseCaseRegistry {
    public final Map<String, UseCaseEntry> entries = new LinkedHashMap<>();

    /** Replaces the config of a known use case; an unknown id is ignored. */
    public void updateUseCase(String useCaseId, UseCaseConfig config, Object callback) {
        UseCaseEntry entry = entries.get(useCaseId);
        if (entry != null) {
            entry.config = config;
            entry.callback = callback;
        }
    }

    public Collection<SessionConfig> getAttachedUseCases() {
        ArrayList<SessionConfig> configs = new ArrayList<>();
        for (UseCaseEntry entry : entries.values()) {
            if (entry.attached && entry.sessionConfig != null) {
                configs.add(entry.sessionConfig);
            }
        }
        return configs;
    }
}
