package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/** The calls an analytics session answers: user properties, events, listeners and the app's ids. */
public abstract class AnalyticsSessionBase {
    public abstract List getItems(String origin, String name);

    public abstract int getCount(String origin);

    public abstract Map getProperties(String origin, String name, boolean includeInternal);

    public abstract void update(String name, String origin, Bundle params);

    public abstract void putData(String origin, String name, Bundle params);

    public abstract void remove(String name);

    public abstract void clearKey(String name);

    public abstract void restore(Bundle params);

    public abstract String getId();

    public abstract String getName();

    public abstract String getType();

    public abstract long getTimestamp();

    public abstract String getSource();
}
