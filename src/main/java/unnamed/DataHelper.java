package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The measurement service's data helper: queries the app's data for an upload and runs the upload tasks on its
 * own executor. valid: the service connection is up; settings: the service's version.
 */
public class DataHelper extends MeasurementPart {
    public boolean valid;
    public final Settings settings = new Settings();
    public final List<QueryResult> pendingUploads = new ArrayList<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public DataHelper(ScreenComponent component) {
        super(component);
    }

    public boolean isValid() {
        return valid;
    }

    public Settings getSettings() {
        return settings;
    }

    public QueryResult query(boolean withSession) {
        ConfigReader config = getComponent().config;
        String appId = config != null && config.appId != null ? config.appId.getAppId() : null;
        return new QueryResult(appId, withSession);
    }

    public void submit(Runnable task) {
        executor.execute(task);
    }

    public static final class Settings {
        public long versionCode;

        public long getVersionCode() {
            return versionCode;
        }
    }
}
