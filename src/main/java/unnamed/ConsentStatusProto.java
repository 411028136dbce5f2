package unnamed;

import com.google.protobuf.Internal;

public enum ConsentStatusProto implements Internal.EnumLite {
    CONSENT_STATUS_UNSPECIFIED(0);

    private static final Internal.EnumVerifier VERIFIER = number -> forNumber(number) != null;
    private final int number_;

    ConsentStatusProto(int number) {
        this.number_ = number;
    }

    public static ConsentStatusProto forNumber(int number) {
        return number == 0 ? CONSENT_STATUS_UNSPECIFIED : null;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return VERIFIER;
    }

    @Override
    public int getNumber() {
        return this.number_;
    }
}
