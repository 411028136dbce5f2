/*
 * Turns media route changes into audio route events. On each change it asks the monitor for an
 * event tagged "changed" and passes it, as a one-element list, to the monitor's listener.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.media.MediaRouter;

import java.util.ArrayList;

import com.privilia.core.data.device.device_events.events.AudioRouteStateEvent;

public final class MediaRouteCallbackAdapter extends MediaRouter.SimpleCallback {
    public final AudioRouteMonitor monitor;

    public MediaRouteCallbackAdapter(AudioRouteMonitor audioRouteMonitor) {
        this.monitor = audioRouteMonitor;
    }

    @Override // android.media.MediaRouter.SimpleCallback, android.media.MediaRouter.Callback
    public final void onRouteChanged(MediaRouter router, MediaRouter.RouteInfo info) {
        // A null router or info fails here, before anything is reported.
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(info, "info");
        super.onRouteChanged(router, info);
        AudioRouteMonitor audioRouteMonitor = this.monitor;
        // The list always holds exactly one event, so listeners that take batches see single-event
        // batches from this path.
        ArrayList listOf = ListUtils.listOf(new AudioRouteStateEvent[]{audioRouteMonitor.buildRouteEvent(router, "changed")});
        audioRouteMonitor.getListener().onEvents(listOf);
    }
}
