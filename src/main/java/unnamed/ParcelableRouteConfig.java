/*
 * Parcelable holder for a telemetry configuration, two flags, a mode and two optional int arrays.
 * writeToParcel stores them under field ids 1 to 6 inside one outer header, which is opened before
 * the first field and finished after the last. CREATOR reads the parcel back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;

public final class ParcelableRouteConfig extends AbstractParcelable {
    /**
     * Rebuilds instances from a parcel, so it must expect the same field ids that writeToParcel
     * uses.
     */
    public static final Parcelable.Creator<ParcelableRouteConfig> CREATOR = new RouteConfigCreator(0);
    public final boolean enabled;
    public final boolean flag;
    public final int mode;
    public final RootTelemetryConfiguration route;
    public final int[] routeIds;
    public final int[] extraIds;

    public ParcelableRouteConfig(RootTelemetryConfiguration route, boolean enabled, boolean flag, int[] routeIds, int mode, int[] extraIds) {
        this.route = route;
        this.enabled = enabled;
        this.flag = flag;
        this.routeIds = routeIds;
        this.mode = mode;
        this.extraIds = extraIds;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SystemUtils.beginObjectHeader(parcel, 20293);
        SystemUtils.writeParcelable(parcel, 1, this.route, flags);
        // Each boolean is written as the int 1 or 0 after a small header for its field id.
        SystemUtils.writeSmallHeader(parcel, 2, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        SystemUtils.writeSmallHeader(parcel, 3, 4);
        parcel.writeInt(this.flag ? 1 : 0);
        int[] ids = this.routeIds;
        // A null array writes nothing, not even its header.
        if (ids != null) {
            int routeIdsHeader = SystemUtils.beginObjectHeader(parcel, 4);
            parcel.writeIntArray(ids);
            SystemUtils.finishObjectHeader(parcel, routeIdsHeader);
        }
        SystemUtils.writeSmallHeader(parcel, 5, 4);
        parcel.writeInt(this.mode);
        int[] extras = this.extraIds;
        if (extras != null) {
            int extraIdsHeader = SystemUtils.beginObjectHeader(parcel, 6);
            parcel.writeIntArray(extras);
            SystemUtils.finishObjectHeader(parcel, extraIdsHeader);
        }
        // Must come after every field, so the outer header covers all of them.
        SystemUtils.finishObjectHeader(parcel, header);
    }
}
