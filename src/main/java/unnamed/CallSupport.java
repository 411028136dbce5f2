/*
 * Holds a call support setting, an enabled flag with a phone number, and compares two instances by
 * both fields. The no-argument constructor starts it disabled with an empty number.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

@ProvidedBy
public final class CallSupport {
    public static final CallSupportCompanion Companion = new CallSupportCompanion();

    public boolean enabled;
    public String supportPhoneNum;

    public CallSupport() {
        enabled = false;
        supportPhoneNum = "";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallSupport)) {
            return false;
        }
        CallSupport callSupport = (CallSupport) obj;
        if (this.enabled != callSupport.enabled) {
            return false;
        }
        return Intrinsics.areEqual(this.supportPhoneNum, callSupport.supportPhoneNum);
    }

    @Override
    public final int hashCode() {
        // Combines the fields as enabledHash * 31 + numberHash, with a null number counting as 0.
        // For example, enabled true with a null number gives 1231 * 31 = 38161.
        return (this.supportPhoneNum == null ? 0 : this.supportPhoneNum.hashCode()) + (Boolean.hashCode(this.enabled) * 31);
    }

    @Override
    public final String toString() {
        return "CallSupport(enabled=" + this.enabled + ", supportPhoneNum=" + this.supportPhoneNum + ")";
    }

    public CallSupport(int flags) {}
}
