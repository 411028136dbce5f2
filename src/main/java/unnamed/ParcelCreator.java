package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * One creator for several safe-parcel classes, chosen by kind; each kind reads the fields its
 * class's writeToParcel writes, by field number, skipping unknown ones: 6 BundleParcelable,
 * 13 FeatureFlag, 22 PendingIntentRequest, 28 SessionSnapshot. ConditionalUserProperty (12) and
 * SavedTripState (14) wait on their field classes (EventParams, SavedEntry).
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        switch (this.kind) {
            case 6: {
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    if (SafeParcelReader.getFieldId(header) == 1) {
                        bundle = SafeParcelReader.createBundle(parcel, header);
                    } else {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new BundleParcelable(bundle);
            }
            case 13: {
                String name = null;
                int intVersion = 0;
                long longVersion = -1L;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            name = SafeParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            intVersion = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            longVersion = SafeParcelReader.readLong(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new FeatureFlag(name, intVersion, longVersion);
            }
            case 22: {
                ArrayList credentials = null;
                PendingIntent pendingIntent = null;
                String label = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            credentials = SafeParcelReader.createStringList(parcel, header);
                            break;
                        case 2:
                            pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                            break;
                        case 3:
                            label = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new PendingIntentRequest(credentials, pendingIntent, label);
            }
            case 28: {
                SessionSnapshot snapshot = new SessionSnapshot();
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            snapshot.extras = SafeParcelReader.createBundle(parcel, header);
                            break;
                        case 2:
                            snapshot.entries = (FeatureFlag[]) SafeParcelReader.createTypedArray(parcel, header, FeatureFlag.CREATOR);
                            break;
                        case 3:
                            snapshot.version = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            snapshot.sensorData = SafeParcelReader.createParcelable(parcel, header, ParcelableRouteConfig.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return snapshot;
            }
            default:
                // Kinds 12 (ConditionalUserProperty) and 14 (SavedTripState) are not read here yet.
                throw new IllegalStateException("No parcel layout for kind " + this.kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (this.kind) {
            case 6:
                return new BundleParcelable[size];
            case 13:
                return new FeatureFlag[size];
            case 22:
                return new PendingIntentRequest[size];
            case 28:
                return new SessionSnapshot[size];
            default:
                throw new IllegalStateException("No parcel layout for kind " + this.kind);
        }
    }
}
