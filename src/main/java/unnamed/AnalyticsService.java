/*
 * Declares an analytics backend: logging events with an origin, name and Bundle of parameters,
 * reading, setting and clearing conditional and plain user properties, registering event listeners
 * by name, and reporting the app instance id, app id, origin, session id and current time.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AnalyticsService {
    void clearConditionalUserProperty(String name, String eventName, Bundle params);

    List getConditionalUserProperties(String origin, String name);

    String getAppInstanceId();

    String getAppId();

    String getAppOrigin();

    int getMaxUserProperties(String origin);

    Map getUserProperties(String origin, String name, boolean includeInternal);

    void logEvent(String origin, String name, Bundle params);

    long getCurrentTimeMillis();

    void registerEventListener(String name);

    String getSessionId();

    void setConditionalUserProperty(Bundle bundle);

    void unregisterEventListener(String name);
}
