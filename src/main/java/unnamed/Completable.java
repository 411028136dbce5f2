package unnamed;

import java.io.IOException;
import java.util.Map;

/**
 * What the roles of TraceWrapper answer besides their listeners: the value a provider role supplies (get2), the
 * shutdown of a remote binder role, and the response of a network request role.
 */
public interface Completable {
    Object get2();

    void shutdown();

    void onResponse(String url, int code, IOException exception, byte[] body, Map headers);
}
