package unnamed;

import com.targatelematics.targadrive.R;

/**
 * A step of the trip detail screen's model (RoutePolyline), chosen by kind. Kind 0, posted when a
 * trip-type request fails, shows the app's generic error popup (common_error_label,
 * network_error_message_title); kind 1, run when the driver picks a trip type, asks the screen to
 * refresh.
 */
public final class PolylineAction implements Runnable {
    public final RoutePolyline owner;
    public final int kind;

    public PolylineAction(RoutePolyline owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                owner.postError(owner.networkStatus.getString(R.string.common_error_label),
                        owner.networkStatus.getString(R.string.network_error_message_title));
                return;
            default:
                owner.postRefresh();
        }
    }
}
