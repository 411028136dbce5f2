/*
 * An immutable value holding the app's package name, version name, build version, device
 * manufacturer and process details. It has equals, hashCode and toString over all six fields.
 * equals compares the fields in declaration order with Intrinsics.areEqual, which tolerates nulls.
 * hashCode folds the same fields in the same order, so two equal instances produce the same hash.
 */
package unnamed;

import com.google.firebase.sessions.ProcessDetails;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class AndroidApplicationInfo {
     public final String packageName;
     public final String versionName;
     public final String appBuildVersion;
     public final String deviceManufacturer;
     public final ProcessDetails currentProcessDetails;
     /**
      * Declared as a List but filled from the constructor's ArrayList argument, which is stored as
      * given.
      */
     public final List appProcessDetails;


    public AndroidApplicationInfo(String packageName, String versionName, String appBuildVersion, String deviceManufacturer, ProcessDetails currentProcessDetails, ArrayList appProcessDetails) {
        // Only these two parameters are rejected when null. hashCode dereferences packageName,
        // currentProcessDetails and appProcessDetails directly, so those three must be non-null
        // before the object is hashed.
        Intrinsics.checkNotNullParameter(versionName, "versionName");
        Intrinsics.checkNotNullParameter(appBuildVersion, "appBuildVersion");
        this.packageName = packageName;
        this.versionName = versionName;
        this.appBuildVersion = appBuildVersion;
        this.deviceManufacturer = deviceManufacturer;
        this.currentProcessDetails = currentProcessDetails;
        this.appProcessDetails = appProcessDetails;
    }


    @Override
    public final int hashCode() {
        // packageName's hash times 31 seeds the chain. The running value then goes through
        // HashUtils.hash with 31 and versionName, appBuildVersion and deviceManufacturer in turn.
        // currentProcessDetails' hash is added to the result, the sum is multiplied by 31, and
        // appProcessDetails' hash is added last.
        return this.appProcessDetails.hashCode() + (this.currentProcessDetails.hashCode() + HashUtils.hash(HashUtils.hash(HashUtils.hash(this.packageName.hashCode() * 31, 31, this.versionName), 31, this.appBuildVersion), 31, this.deviceManufacturer)) * 31;
    }

    @Override
    public final String toString() {
        String packageName = this.packageName;
        String versionName = this.versionName;
        String appBuildVersion = this.appBuildVersion;
        String deviceManufacturer = this.deviceManufacturer;
        ProcessDetails currentProcessDetails = this.currentProcessDetails;
        List appProcessDetails = this.appProcessDetails;
        StringBuilder builder = new StringBuilder();
        builder.append("AndroidApplicationInfo(packageName=");
        builder.append(packageName);
        builder.append(", versionName=");
        builder.append(versionName);
        builder.append(", appBuildVersion=");
        builder.append(appBuildVersion);
        builder.append(", deviceManufacturer=");
        builder.append(deviceManufacturer);
        builder.append(", currentProcessDetails=");
        builder.append(currentProcessDetails);
        builder.append(", appProcessDetails=");
        builder.append(appProcessDetails);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final boolean equals(Object other) {
        // The identity shortcut returns before any field is compared.
        if (this == other) {
            return true;
        } else if (!(other instanceof AndroidApplicationInfo)) {
            return false;
        } else {
            AndroidApplicationInfo info = (AndroidApplicationInfo) other;
            if (!Intrinsics.areEqual(this.packageName, info.packageName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.versionName, info.versionName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.appBuildVersion, info.appBuildVersion)) {
                return false;
            } else if (!Intrinsics.areEqual(this.deviceManufacturer, info.deviceManufacturer)) {
                return false;
            } else if (!Intrinsics.areEqual(this.currentProcessDetails, info.currentProcessDetails)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.appProcessDetails, info.appProcessDetails);
            }
        }
    }
}
