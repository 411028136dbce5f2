/*
 * Serializable upload retry policy made of a type, a reachability value, a host-app config flag
 * and retry intervals for wifi and for any network. One constructor takes a bit mask of present
 * fields; it requires the last three fields and defaults type to "default" and reachval to "any".
 * The other fixes type to "default" and the flag to false. equals, hashCode and toString cover all
 * five fields.
 */
package unnamed;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class UploadPolicy {
    public static final ProtoSerializerProvider Companion = new ProtoSerializerProvider();
    public final long retryAnySec;
    public final long retryWifiSec;
    public final String type;
    public final String reachval;
    public final boolean isConfigByHostinApp;

    public UploadPolicy(int seen, String type, String reachval, boolean isConfigByHostinApp, long retryWifiSec, long retryAnySec) {
        // isConfigByHostinApp, retryWifiSec and retryAnySec must all be present
        if (28 != (seen & 0x1c)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 28, UploadPolicySerializer.descriptor);
            throw null;
        }
        this.type = (seen & 1) == 0 ? "default" : type;
        if ((seen & 2) == 0) {
            this.reachval = "any";
        } else {
            this.reachval = reachval;
        }
        this.isConfigByHostinApp = isConfigByHostinApp;
        this.retryWifiSec = retryWifiSec;
        this.retryAnySec = retryAnySec;
    }

    public UploadPolicy(long retryWifiSec, long retryAnySec, String reachval) {
        // reachval must be non-null here; this constructor has no type argument, so type is always
        // "default".
        Intrinsics.checkNotNullParameter(reachval, "reachval");
        this.type = "default";
        this.reachval = reachval;
        this.isConfigByHostinApp = false;
        this.retryWifiSec = retryWifiSec;
        this.retryAnySec = retryAnySec;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UploadPolicy)) {
            return false;
        } else {
            UploadPolicy executor = (UploadPolicy) other;
            if (!Intrinsics.areEqual(this.type, executor.type)) {
                return false;
            } else if (!Intrinsics.areEqual(this.reachval, executor.reachval)) {
                return false;
            } else if (this.isConfigByHostinApp != executor.isConfigByHostinApp) {
                return false;
            } else if (this.retryWifiSec != executor.retryWifiSec) {
                return false;
            } else {
                return this.retryAnySec == executor.retryAnySec;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Combines all five fields in the same order equals compares them, so equal policies hash
        // alike.
        int hash = this.type.hashCode();
        hash = StringFormat.combineString(hash * 31, 31, this.reachval);
        hash = StringFormat.combineBoolean(hash, this.isConfigByHostinApp, 31);
        hash = StringFormat.combineLong(hash, 31, this.retryWifiSec);
        return hash + Long.hashCode(this.retryAnySec);
    }

    @Override
    public final String toString() {
        return MessageFormatter.format(new StringBuilder("UploadPolicy(type=").append(this.type).append(", reachval=").append(this.reachval).append(", isConfigByHostinApp=").append(this.isConfigByHostinApp).append(", retryWifiSec=").append(this.retryWifiSec).append(", retryAnySec="), this.retryAnySec, ")");
    }
}
