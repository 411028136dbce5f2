package unnamed;

import com.privilia.intsdk.model.data.DrvLocation;

/**
 * Hands the last known location, once the location client's task has finished, on to the
 * location listener that asked for it (the app-launch geo update: MultiModeHelper kind 14).
 * A failed lookup arrives as null and is handed on as well.
 */
public final class SuccessLocationCallback implements DrvLocationListener {
    public final int kind;
    public final Object target;

    public SuccessLocationCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onLocation(DrvLocation drvLocation) {
        ((LocationListener2) this.target).onLocationUpdate(drvLocation);
    }
}
