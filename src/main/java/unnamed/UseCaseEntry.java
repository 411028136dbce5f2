package unnamed;

import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.UseCaseConfig;

/** One use case known to a camera controller: its config, its session config, and whether it is attached/active. */
public final class UseCaseEntry {
    public UseCaseConfig config;
    public SessionConfig sessionConfig;
    public Object callback;
    public boolean attached;
    public boolean active;

    public UseCaseEntry(UseCaseConfig config, Object callback) {
        this.config = config;
        this.callback = callback;
    }
}
