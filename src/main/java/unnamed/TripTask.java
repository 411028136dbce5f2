package unnamed;

import com.privilia.core.driving.helpers.BaseTripData;

/**
 * A trip's job on the background threads, by kind. Kind 0: the business-trip update (TripLookupTask): the trip
 * is marked business or not on the server (PUT trips) and, once accepted, stored; the callback gets the outcome
 * (BaseTripData.updateBusinessTrip).
 */
public final class TripTask implements Runnable {
    public final int kind;
    public final BaseTripData trip;
    public final Callback callback;
    public final boolean flag;

    public TripTask(int kind, BaseTripData trip, Callback callback, boolean flag) {
        this.kind = kind;
        this.trip = trip;
        this.callback = callback;
        this.flag = flag;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                BaseTripData.updateBusinessTrip(trip, flag, callback);
                return;
        }
    }
}
