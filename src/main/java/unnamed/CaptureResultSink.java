package unnamed;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.Config;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Builder of one capture request's settings: the capture callbacks told of its outcome, its implementation
 * options, its template and the tags the session update carries. CameraSessionConfigurer fills it from the
 * use case's config; a still capture request submits the callback that completes its future (MultiCallback2
 * kind 1).
 */
public final class CaptureResultSink {
    public final List<CameraCaptureCallback> callbacks = new ArrayList<>();
    public final List<Object> tags = new ArrayList<>();
    public Config options;
    public int templateType = -1;

    public void addCallback(CameraCaptureCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void addAllCallbacks(Collection<CameraCaptureCallback> added) {
        for (CameraCaptureCallback callback : added) {
            addCallback(callback);
        }
    }

    /** A submitted callback is told of the request's outcome like any other. */
    public void submit(CameraCaptureCallback callback) {
        addCallback(callback);
    }

    public void addTag(Object tag) {
        tags.add(tag);
    }
}
