/*
 * Protobuf enum whose wire numbers are 1 and 2; fromNumber maps a number back and returns null for
 * any other value, e.g. 0 or 3.
 */
package unnamed;

import com.google.protobuf.Internal;

public enum RadsProvisioningMode implements Internal.EnumLite {
    RADS(1),
    PROVISIONING(2);

    private final int number;

    RadsProvisioningMode(int value) {
        number = value;
    }

    public static Internal.EnumVerifier getDefaultConverter() {
        return EnumVerifier.variant6;
    }

    @Override
    public final String toString() {
        // Shows the class name, identity hash, number and name, ending e.g. " number=2
        // name=PROVISIONING>".
        return "<" + RadsProvisioningMode.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + name() + '>';
    }

    public final int getNumber() {
        return this.number;
    }

    public static RadsProvisioningMode fromNumber(int i) {
        if (i == 1) {
            return RADS;
        }
        if (i != 2) {
            return null;
        }
        return PROVISIONING;
    }
}
