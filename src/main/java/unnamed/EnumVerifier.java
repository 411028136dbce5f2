/*
 * Implements protobuf's Internal.EnumVerifier for eight enums through one class, with the kind
 * chosen at construction selecting which enum's number lookup to use. isInRange is true exactly
 * when that enum recognizes the number. The eight static instances, one for each kind from 0
 * through 7, are shared and hold no other state.
 */
package unnamed;

import com.google.protobuf.Internal;

public final class EnumVerifier implements Internal.EnumVerifier {
    public static final EnumVerifier variant0 = new EnumVerifier(0);
    public static final EnumVerifier variant1 = new EnumVerifier(1);
    public static final EnumVerifier variant2 = new EnumVerifier(2);
    public static final EnumVerifier variant3 = new EnumVerifier(3);
    public static final EnumVerifier variant4 = new EnumVerifier(4);
    public static final EnumVerifier variant5 = new EnumVerifier(5);
    public static final EnumVerifier variant6 = new EnumVerifier(6);
    public static final EnumVerifier variant7 = new EnumVerifier(7);
    public final int kind;

    public EnumVerifier(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean isInRange(int i) {
        // Any kind outside 0..6 falls through to FormatType, so kind 7 and unexpected values
        // behave alike.
        switch (this.kind) {
            case 0:
                return ResultCode.forNumber(i) != null;
            case 1:
                return ErrorType.forNumber(i) != null;
            case 2:
                return EventType.forNumber(i) != null;
            case 3:
                return SourceType.forNumber(i) != null;
            case 4:
                return ModeType.forNumber(i) != null;
            case 5:
                return PriorityLevel.forNumber(i) != null;
            case 6:
                return RadsProvisioningMode.fromNumber(i) != null;
            default:
                return FormatType.forNumber(i) != null;
        }
    }
}
