/*
 * Kotlin three-argument factory that turns a trip id, a timestamp and a float value into a driving
 * event. The variant chosen at construction selects the event type.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public final class TripEventFactory implements Function3 {
    public final int variant;

    public TripEventFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object arg7, Object arg8, Object arg9) {
        int variant = this.variant;
        String tripId = (String) arg7;
        Long timestamp = (Long) arg8;
        // Variants 0 and 4 give cornering, 2 and 3 give braking, and 1 and any other value give
        // acceleration.
        switch (variant) {
            case 0: {
                // Unboxing a null timestamp or value throws NullPointerException; an argument of
                // the wrong type throws ClassCastException.
                long time = timestamp;
                float value = (Float) arg9;
                return new DrivingEventCornering(tripId, time, value);
            }
            case 1: {
                long time = timestamp;
                float value = (Float) arg9;
                return new DrivingEventAcceleration(tripId, time, value);
            }
            case 2: {
                long time = timestamp;
                float value = (Float) arg9;
                return new DrivingEventBraking(tripId, time, value);
            }
            case 3: {
                long time = timestamp;
                float value = (Float) arg9;
                return new DrivingEventBraking(tripId, time, value);
            }
            case 4: {
                long time = timestamp;
                float value = (Float) arg9;
                return new DrivingEventCornering(tripId, time, value);
            }
            default: {
                long time = timestamp;
                float value = (Float) arg9;
                return new DrivingEventAcceleration(tripId, time, value);
            }
        }
    }
}
