package unnamed;

import java.util.List;

/**
 * Holds a single request composer, set once in the constructor.
 */
public final class DelegateHolder {

    public final RequestComposer builder;

    public DelegateHolder(RequestComposer requestComposer) {
        this.builder = requestComposer;
    }

    /** Kind 15: the odometer repository a vehicle's fetched readings go to, and the readings callback told after. */
    public int kind;
    public Object owner;
    public Object target;

    public DelegateHolder(Object owner, int kind, Object target) {
        this.builder = null;
        this.owner = owner;
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 15: a vehicle's readings as fetched (a 200 answer with a list) replace the ones stored for it, and go on to
     * the fetch's callback (CallbackTask kind 26).
     */
    public void onOdometerReadings(String vehicleId, UploadResult result) {
        if (result.code == 200 && result.data instanceof List) {
            ((SharedHolder2) owner).saveOdometer(vehicleId, (List) result.data);
            ((CallbackTask) target).onOdometerReadings(vehicleId, (List) result.data);
        }
    }
}
