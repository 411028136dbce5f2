package unnamed;

import java.util.Set;

/**
 * A camera use case's configuration read by option key: whether a key is set, its value, how strongly it was set
 * (OverrideMode), the keys it holds, and the keys set under another's id.
 */
public interface BaseContextMarker {
    boolean hasKey(CaptureKey key);

    void register(MultiCallback2 callback);

    OverrideMode lookup(CaptureKey key);

    Object update(CaptureKey key, Object obj);

    Set keys();

    Object get(CaptureKey key);

    Set keysFor(CaptureKey key);

    Object compute(CaptureKey key, OverrideMode overrideMode);
}
