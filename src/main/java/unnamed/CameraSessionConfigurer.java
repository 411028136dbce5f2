/*
 * Copies capture settings from a CameraConfig into a CaptureResultSink. The sink gets the default
 * CaptureConfig's callbacks, template type and implementation options, then any template-type
 * override, and one session capture callback (a no-op one when none is set). Last comes a tag
 * holding the Camera2 capture-request options. The shared DEFAULT instance holds no state, so one
 * instance serves every caller.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.util.ArrayMap;
import android.util.Range;

import androidx.camera.camera2.impl.Camera2ImplConfig;
import androidx.camera.camera2.internal.Camera2CaptureCallbacks;
import androidx.camera.camera2.internal.Camera2InternalBridge;
import androidx.camera.core.impl.CameraImplBridge;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.MutableTagBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.TagBundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class CameraSessionConfigurer {
    public static final CameraSessionConfigurer DEFAULT = new CameraSessionConfigurer();

    public void applyCaptureOptions(CameraConfig config, CaptureResultSink resultSink) {
        // Null when the config carries no default capture state; the sink then gets empty options
        // and template -1 unless TEMPLATE_TYPE is set.
        CaptureConfig userBuilder = (CaptureConfig) config.retrieveOption(CameraConfig.DEFAULT_CAPTURE_STATE, null);
        Config optionUnpacker = OptionsBundle.emptyBundle();
        // A default capture state is built here but not used further
        HashSet defaultSurfaces = new HashSet<>();
        OptionsContainer defaultOptions = OptionsContainer.create();
        Range defaultFrameRate = FrameRateDefaults.UNSPECIFIED_RANGE;
        ArrayList defaultCallbacks = new ArrayList<>();
        TagBundle defaultTags = MutableTagBundle.create();
        ArrayList surfaceList = new ArrayList<>(defaultSurfaces);
        OptionsBundle defaultBundle = OptionsBundle.from(defaultOptions);
        ArrayList callbackList = new ArrayList<>(defaultCallbacks);
        ArrayMap tagCopy = new ArrayMap<>();
        Map tags = CameraImplBridge.tagMap(defaultTags);
        for (String key : (Set<String>) tags.keySet()) {
            tagCopy.put(key, tags.get(key));
        }
        TagBundle copiedTags = CameraImplBridge.tagBundle(tagCopy);
        int templateType = -1;
        CameraImplBridge.captureConfig(surfaceList, defaultBundle, -1, defaultFrameRate, callbackList, false, copiedTags, null);
        if (userBuilder != null) {
            resultSink.addAllCallbacks(userBuilder.getCameraCaptureCallbacks());
            templateType = userBuilder.getTemplateType();
            optionUnpacker = userBuilder.getImplementationOptions();
        }
        // Replaces the sink's options instead of merging with them; the bundle is empty when no
        // default capture state exists.
        resultSink.options = OptionsContainer.from(optionUnpacker);
        // An explicit TEMPLATE_TYPE option wins over the template from the default capture state;
        // with neither, the result is -1.
        resultSink.templateType = (Integer) config.retrieveOption(CaptureKeys.TEMPLATE_TYPE, templateType);
        CameraCaptureSession.CaptureCallback defaultCallback = Camera2CaptureCallbacks.createNoOpCallback();
        // Falls back to a no-op callback, so the sink receives exactly one session callback
        // container on every call.
        CameraCaptureSession.CaptureCallback wrappedCallback = (CameraCaptureSession.CaptureCallback) config.retrieveOption(CaptureKeys.SESSION_CAPTURE_CALLBACK, defaultCallback);
        resultSink.addCallback(Camera2InternalBridge.captureCallbackContainer(wrappedCallback));
        OptionsBundle builder = OptionsBundle.from(new Camera2ImplConfig(config).getCaptureRequestOptions());
        // Pairs the Camera2 capture-request options with the value 9 and adds the pair to the sink
        // as a tag.
        CaptureSetting sessionUpdated = new CaptureSetting(9, builder);
        resultSink.addTag(sessionUpdated);
    }
}
