/*
 * Parcelable pair of a name and a version, with the version held either as an int or as a long.
 * The version read through getVersion prefers the long form unless it is -1, and equality,
 * hashing, text output and the parcel layout all use that resolved version. A flag built from an
 * int version therefore equals one built from the same number as a long.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class FeatureFlag extends AbstractParcelable {
    public static final Parcelable.Creator<FeatureFlag> CREATOR = new ParcelCreator(13);
    public final String name;
    public final int intVersion;
    public final long longVersion;

    /**
     * Long-version form: intVersion is set to -1, so getVersion always returns the given long
     * unless that long is itself -1.
     */
    public FeatureFlag(long version, String name) {
        this.name = name;
        this.longVersion = version;
        this.intVersion = -1;
    }

    public final long getVersion() {
        long version = this.longVersion;
        // Example: intVersion 3 with longVersion -1 resolves to 3, and intVersion -1 with
        // longVersion 7 resolves to 7.
        return version == -1 ? (long) this.intVersion : version;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FeatureFlag) {
            FeatureFlag featureFlag = (FeatureFlag) obj;
            String str = this.name;
            // Names match when both are null or both are equal strings, so two unnamed flags with
            // the same resolved version are equal.
            if ((str != null && str.equals(featureFlag.name)) || (this.name == null && featureFlag.name == null)) {
                if (getVersion() == featureFlag.getVersion()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same name and resolved version that equals compares, so equal flags always
        // hash alike.
        Object[] values = new Object[2];
        Long version = Long.valueOf(getVersion());
        Object obj = this.name;
        values[0] = obj;
        values[1] = version;
        return Arrays.hashCode(values);
    }

    @Override
    public final String toString() {
        CameraMetadataHolder cameraMetadataHolder = new CameraMetadataHolder(this);
        cameraMetadataHolder.appendParam(this.name, "name");
        cameraMetadataHolder.appendParam(Long.valueOf(getVersion()), "version");
        return cameraMetadataHolder.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginObjectHeader = SystemUtils.beginObjectHeader(parcel, 20293);
        SystemUtils.writeString(parcel, 1, this.name);
        // Field 2 carries the raw intVersion, even when it is -1, while field 3 carries the
        // resolved version rather than longVersion.
        SystemUtils.writeSmallHeader(parcel, 2, 4);
        parcel.writeInt(this.intVersion);
        long version = getVersion();
        SystemUtils.writeSmallHeader(parcel, 3, 8);
        parcel.writeLong(version);
        SystemUtils.finishObjectHeader(parcel, beginObjectHeader);
    }

    public FeatureFlag(String name, int intVersion, long longVersion) {
        this.name = name;
        this.intVersion = intVersion;
        this.longVersion = longVersion;
    }
}
