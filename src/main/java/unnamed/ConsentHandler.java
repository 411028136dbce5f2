package unnamed;

import android.location.Location;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;
import com.privilia.ui.activities.tools.ToolMapScreen;

/**
 * Holds a state that its kind gives a meaning to. Kind 3: the tool map screen, which centres its
 * map on the device's last location when it arrives. Kind 8: a location result handed to the
 * registered location callback. Kind 9: a location availability handed to that callback.
 * Otherwise state is the context a user reads (the trip recorder's
 * state, the stats storage) and format the JSON format that request and response bodies go
 * through.
 */
public final class ConsentHandler implements OnSuccessListener, ListenerHolder.Notifier<LocationCallback> {
    public final int kind;
    public Object state;
    public Object format;

    public ConsentHandler(int kind, Object state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public void onSuccess(Object result) {
        ToolMapScreen screen = (ToolMapScreen) this.state;
        Location location = (Location) result;
        // There is no last location on a device that has not located itself yet.
        if (location != null) {
            LatLng position = new LatLng(location.getLatitude(), location.getLongitude());
            screen.map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 14));
        }
    }

    @Override
    public void notifyListener(LocationCallback callback) {
        if (kind == 9) {
            callback.onLocationAvailability((LocationAvailability) this.state);
            return;
        }
        callback.onLocationResult((LocationResult) this.state);
    }

    @Override
    public void onNotifyListenerFailed() {
    }
}
