package unnamed;

import kotlin.Unit;

/**
 * The vehicle screens' observers (SingleVehicleActivity). Kind 0 sets the activity's title to the
 * view model's title text. Kind 1 takes the loaded vehicle from refreshTrigger; observing it is what
 * makes the view model work out the title.
 */
public final class VehicleObserver implements Transformer {
    public final SingleVehicleActivity activity;
    public final int kind;

    public VehicleObserver(SingleVehicleActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object transform(Object value) {
        if (kind == 0) {
            activity.setTitle((String) value);
        }
        return Unit.INSTANCE;
    }
}
