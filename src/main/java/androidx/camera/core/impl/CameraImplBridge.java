package androidx.camera.core.impl;

import android.util.Range;

import java.util.List;
import java.util.Map;

/** Hands the project's camera code the protected members of CameraX's core impl package. */
public final class CameraImplBridge {
    private CameraImplBridge() {
    }

    public static void putOption(OptionsBundle bundle, Config.Option<?> option, Map<Config.OptionPriority, Object> values) {
        bundle.mOptions.put(option, values);
    }

    public static void setActive(UseCaseAttachState.UseCaseAttachInfo info, boolean active) {
        info.setActive(active);
    }

    public static boolean attached(UseCaseAttachState.UseCaseAttachInfo info) {
        return info.getAttached();
    }

    /** A TagBundle's tags, as its subclasses read them. */
    public static Map<String, Object> tagMap(TagBundle bundle) {
        return bundle.mTagMap;
    }

    /** A TagBundle over the given tags (TagBundle's own constructor). */
    public static TagBundle tagBundle(Map<String, Object> tags) {
        return new TagBundle(tags);
    }

    /** A CaptureConfig from all its parts (CaptureConfig's constructor); the frame rate is set as its Builder sets it. */
    public static CaptureConfig captureConfig(List<DeferrableSurface> surfaces, Config options, int templateType, Range<Integer> frameRate, List<CameraCaptureCallback> callbacks, boolean useRepeatingSurface, TagBundle tags, CameraCaptureResult result) {
        CaptureConfig.Builder builder = CaptureConfig.Builder.from(new CaptureConfig(surfaces, options, templateType, false, callbacks, useRepeatingSurface, tags, result));
        builder.setExpectedFrameRateRange(frameRate);
        return builder.build();
    }
}
