/*
 * Mutable state gathered for a camera capture session: an insertion-ordered surface set, a
 * CaptureConfig builder, lists of requests, callbacks and pending items, and an input
 * configuration that stays null until set.
 */
package unnamed;

import androidx.camera.core.impl.CaptureConfig.Builder;

import android.hardware.camera2.params.InputConfiguration;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public abstract class InputSessionState {
    public final LinkedHashSet surfaces = new LinkedHashSet<>();
    public final Builder stateCallbacks = new Builder();
    public final ArrayList captureRequests = new ArrayList<>();
    public final ArrayList captureCallbacks = new ArrayList<>();
    public final ArrayList pendingRequests = new ArrayList<>();
    public final ArrayList pendingResults = new ArrayList<>();
    public InputConfiguration inputConfiguration;
}
