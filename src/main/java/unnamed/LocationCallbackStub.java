/*
 * Binder stub for the location callback interface named in the constructor. Incoming transaction
 * codes are turned into events dispatched on the holder's state. Code 1 carries a LocationResult,
 * code 2 a LocationAvailability and code 3 signals completion. Each parcel is read and checked for
 * leftover data before dispatch.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public final class LocationCallbackStub extends AbstractSession implements CompletionCallback {
    public static final int DEFAULT_FLAGS;
    public final CallbackHolder callback;

    static {
        DEFAULT_FLAGS = 0;
    }

    public LocationCallbackStub(FactoryRegistry callback) {
        super("com.google.android.gms.location.ILocationCallback", 4);
        this.callback = callback;
    }

    @Override
    public final boolean onTransact(Parcel parcel, int i) {
        CallbackHolder callbackHolder = this.callback;
        // Any other code returns false, reporting the transaction as not handled; codes 1 to 3
        // return true.
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    return false;
                }
                onCompleted();
            } else {
                LocationAvailability publicLocationAvailability = (LocationAvailability) ParcelUtils2.createParcelable(parcel, LocationAvailability.CREATOR);
                // The parcel is checked after the single payload is read, before anything is
                // dispatched.
                ParcelUtils2.enforceNoDataAvail(parcel);
                callbackHolder.getState().dispatch(new ConsentHandler(9, publicLocationAvailability));
            }
        } else {
            LocationResult locationResult = (LocationResult) ParcelUtils2.createParcelable(parcel, LocationResult.CREATOR);
            ParcelUtils2.enforceNoDataAvail(parcel);
            callbackHolder.getState().dispatch(new ConsentHandler(8, locationResult));
        }
        return true;
    }

    /**
     * Also called for transaction code 3. It dispatches an adapter that wraps this stub.
     */
    @Override
    public final void onCompleted() {
        this.callback.getState().dispatch(new MultiPurposeAdapter(14, this));
    }
}
