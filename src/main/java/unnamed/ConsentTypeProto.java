package unnamed;

import com.google.protobuf.Internal;

public enum ConsentTypeProto implements Internal.EnumLite {
    CONSENT_TYPE_UNSPECIFIED(0);

    private static final Internal.EnumVerifier VERIFIER = number -> forNumber(number) != null;
    private final int number_;

    ConsentTypeProto(int number) {
        this.number_ = number;
    }

    public static ConsentTypeProto forNumber(int number) {
        return number == 0 ? CONSENT_TYPE_UNSPECIFIED : null;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return VERIFIER;
    }

    @Override
    public int getNumber() {
        return this.number_;
    }
}
