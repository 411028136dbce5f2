/*
 * Protobuf enum of message event kinds; each constant carries the wire number that getNumber
 * returns.
 */
package unnamed;

import com.google.protobuf.Internal;

public enum EventType implements Internal.EnumLite {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    private final int number_;

    EventType(int number) {
        this.number_ = number;
    }

    @Override
    public int getNumber() {
        return this.number_;
    }
}
