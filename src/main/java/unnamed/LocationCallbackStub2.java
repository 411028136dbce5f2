/*
 * Receives Binder callback transactions from Google Play services location APIs and completes one
 * TaskCompletionSource with the result. The type chosen at construction fixes both the interface
 * descriptor passed to AbstractSession and how onTransact decodes a parcel. Type 0 handles
 * settings results, type 1 geofencer callbacks carrying status codes, and any other type a status
 * plus a location. onTransact returns false for transaction codes its type does not handle, and
 * leaves the parcel unread.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

import android.app.PendingIntent;
import android.location.Location;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;

public final class LocationCallbackStub2 extends AbstractSession {
    public final int callbackType;
    public final TaskCompletionSource callback;

    public LocationCallbackStub2(int type, TaskCompletionSource callback) {
        // Type 1 maps to the geofencer descriptor, type 2 to the location-status one, and every
        // other value, including 0, to the settings one.
        super(type == 1
                ? "com.google.android.gms.location.internal.IGeofencerCallbacks"
                : type == 2
                        ? "com.google.android.gms.location.internal.ILocationStatusCallback"
                        : "com.google.android.gms.location.internal.ISettingsCallbacks", 4);
        this.callbackType = type;
        this.callback = callback;
    }

    @Override
    public final boolean onTransact(Parcel parcel, int code) {
        // Reads must follow the order in which the sender wrote the parcel, so each branch reads
        // its fields in a fixed sequence before enforceNoDataAvail.
        switch (this.callbackType) {
            case 0: {
                boolean handled = true;
                if (code == 1) {
                    LocationSettingsResult result = (LocationSettingsResult) ParcelUtils2.createParcelable(parcel, LocationSettingsResult.CREATOR);
                    ParcelUtils2.enforceNoDataAvail(parcel);
                    // Delivers the parcel's status together with the settings response built from it.
                    AppUtils.deliverResult(result.getStatus(), new LocationSettingsResponse(result), this.callback);
                } else {
                    handled = false;
                }
                return handled;
            }
            case 1: {
                // status codes other than 0 and 1000..1005 are reported as 13
                int fallbackCode = 13;
                boolean handled = true;
                TaskCompletionSource callback = this.callback;
                if (code != 1) {
                    if (code != 2) {
                        if (code != 3) {
                            handled = false;
                        } else {
                            int statusCode = parcel.readInt();
                            // Code 3 carries a PendingIntent after the status int instead of a
                            // string array, and only the status reaches the callback.
                            PendingIntent intent = (PendingIntent) ParcelUtils2.createParcelable(parcel, PendingIntent.CREATOR);
                            ParcelUtils2.enforceNoDataAvail(parcel);
                            // Example: a status of 1003 is kept as 1003, while 7 or 1006 becomes
                            // 13.
                            AppUtils.deliverResult(new Status(statusCode == 0 || statusCode >= 1000 && statusCode < 1006
                                    ? statusCode : fallbackCode, null, null), null, callback);
                        }
                    } else {
                        int statusCode = parcel.readInt();
                        // The string array is read only to move the parcel past it; its contents
                        // are not delivered.
                        parcel.createStringArray();
                        ParcelUtils2.enforceNoDataAvail(parcel);
                        AppUtils.deliverResult(new Status(statusCode == 0 || statusCode >= 1000 && statusCode < 1006
                                ? statusCode : fallbackCode, null, null), null, callback);
                    }
                } else {
                    int statusCode = parcel.readInt();
                    parcel.createStringArray();
                    ParcelUtils2.enforceNoDataAvail(parcel);
                    AppUtils.deliverResult(new Status(statusCode == 0 || statusCode >= 1000 && statusCode < 1006
                            ? statusCode : fallbackCode, null, null), null, callback);
                }
                return handled;
            }
            default: {
                boolean handled = true;
                if (code == 1) {
                    // Status is read before Location because that is the layout this branch
                    // expects, and both are handed to the callback.
                    Status status = (Status) ParcelUtils2.createParcelable(parcel, Status.CREATOR);
                    Location location = (Location) ParcelUtils2.createParcelable(parcel, Location.CREATOR);
                    ParcelUtils2.enforceNoDataAvail(parcel);
                    AppUtils.deliverResult(status, location, this.callback);
                } else {
                    handled = false;
                }
                return handled;
            }
        }
    }
}
