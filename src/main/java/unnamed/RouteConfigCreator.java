package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Safe-parcel creator chosen by kind. Kind 0 reads ParcelableRouteConfig, by the field numbers its
 * writeToParcel writes (1 the root config, 2 enabled, 3 flag, 4 route ids, 5 mode, 6 extra ids),
 * skipping unknown ones.
 */
public final class RouteConfigCreator implements Parcelable.Creator {
    public final int kind;

    public RouteConfigCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        RootTelemetryConfiguration route = null;
        boolean enabled = false;
        boolean flag = false;
        int[] routeIds = null;
        int mode = 0;
        int[] extraIds = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    route = SafeParcelReader.createParcelable(parcel, header, RootTelemetryConfiguration.CREATOR);
                    break;
                case 2:
                    enabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    routeIds = SafeParcelReader.createIntArray(parcel, header);
                    break;
                case 5:
                    mode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    extraIds = SafeParcelReader.createIntArray(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableRouteConfig(route, enabled, flag, routeIds, mode, extraIds);
    }

    @Override
    public Object[] newArray(int size) {
        return new ParcelableRouteConfig[size];
    }
}
