package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.util.ArrayMap;
import android.util.Range;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class CameraSessionConfigurer {
    public static final CameraSessionConfigurer DEFAULT = new CameraSessionConfigurer();

    /**
     * Copies the user capture state's callbacks, template and options into the sink. It then
     * applies an explicit template override, adds a wrapped capture callback and tags the session
     * options.
     */
    public void applyCaptureOptions(CameraConfig config, CaptureResultSink resultSink) {
        CaptureRequestState userBuilder = (CaptureRequestState) config.retrieveOption(CameraConfig.DEFAULT_CAPTURE_STATE, null);
        BaseContextMarker optionUnpacker = CaptureOptionsBuilder.EMPTY;
        // A default capture state is built here but not used further
        HashSet defaultSurfaces = new HashSet<>();
        OptionsContainer defaultOptions = OptionsContainer.create();
        Range defaultFrameRate = FrameRateDefaults.UNSPECIFIED_RANGE;
        ArrayList defaultCallbacks = new ArrayList<>();
        TagMap defaultTags = MutableTagMap.create();
        ArrayList surfaceList = new ArrayList<>(defaultSurfaces);
        CaptureOptionsBuilder defaultBundle = CaptureOptionsBuilder.from(defaultOptions);
        ArrayList callbackList = new ArrayList<>(defaultCallbacks);
        ArrayMap tagCopy = new ArrayMap<>();
        Map tags = defaultTags.map;
        for (String key : (Set<String>) tags.keySet()) {
            tagCopy.put(key, tags.get(key));
        }
        TagMap copiedTags = new TagMap(tagCopy);
        // The template stays -1 when there is no user capture state and no TEMPLATE_TYPE option.
        int templateType = -1;
        new CaptureRequestState(surfaceList, defaultBundle, -1, defaultFrameRate, callbackList, false, copiedTags, null);
        if (userBuilder != null) {
            resultSink.addAllCallbacks(userBuilder.callbacks);
            templateType = userBuilder.templateType;
            optionUnpacker = userBuilder.options;
        }
        // With no user capture state, the options come from the EMPTY builder.
        resultSink.options = OptionsContainer.from(optionUnpacker);
        // An explicit TEMPLATE_TYPE option overrides the template taken from the capture state.
        resultSink.templateType = (Integer) config.retrieveOption(CaptureKeys.TEMPLATE_TYPE, templateType);
        DefaultCaptureCallback defaultCallback = new DefaultCaptureCallback();
        // Falls back to a DefaultCaptureCallback, so a wrapper is always added.
        CameraCaptureSession.CaptureCallback wrappedCallback = (CameraCaptureSession.CaptureCallback) config.retrieveOption(CaptureKeys.SESSION_CAPTURE_CALLBACK, defaultCallback);
        resultSink.addCallback(new CameraCallbackWrapper(wrappedCallback));
        CaptureOptionsBuilder builder = CaptureOptionsBuilder.from(CameraSessionState.from(config).options);
        CaptureSetting sessionUpdated = new CaptureSetting(9, builder);
        resultSink.addTag(sessionUpdated);
    }
}
