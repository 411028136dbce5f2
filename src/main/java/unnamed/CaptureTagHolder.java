package unnamed;

import androidx.camera.core.impl.TagBundle;

import java.util.Map;

/**
 * CameraX's TagBundle (the tags a capture request carries, read back from its result) under the
 * names the project's users read it by: {@code tags} is the bundle's own map, {@code b} the empty
 * bundle. Being a TagBundle, it goes wherever CameraX takes one.
 */
public class CaptureTagHolder extends TagBundle {
    /** The empty bundle (CameraX's emptyBundle()). */
    public static final CaptureTagHolder b = new CaptureTagHolder(new java.util.HashMap<>());

    /** The tag map; the same map getTag and listKeys read. */
    public final Map<String, Object> tags;

    public CaptureTagHolder(Map<String, Object> tags) {
        super(tags);
        this.tags = mTagMap;
    }
}
