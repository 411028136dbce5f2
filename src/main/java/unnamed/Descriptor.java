package unnamed;

import com.google.firebase.remoteconfig.internal.ConfigContainer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A stored Remote Config container as CoreRepository.parseRolloutsState reads it (the newer
 * firebase-config's container): its parameter values, its template version and the metadata of the
 * rollouts it is part of, and its personalization metadata (read by TaskRunnable4). The
 * firebase-config in the build (21.5.0) keeps no rollout metadata in its containers, so a container
 * read from it is part of no rollout.
 */
public final class Descriptor {
    public final JSONObject configs;
    public final long timestamp;
    public final JSONArray rolloutMetadata;
    public final JSONObject personalizationMetadata;

    public Descriptor(ConfigContainer container) {
        this.configs = container.getConfigs();
        this.timestamp = container.getTemplateVersionNumber();
        this.rolloutMetadata = new JSONArray();
        this.personalizationMetadata = container.getPersonalizationMetadata();
    }

    /** The container read from a cache, or null when the cache holds none. */
    public static Descriptor of(ConfigContainer container) {
        return container == null ? null : new Descriptor(container);
    }
}
