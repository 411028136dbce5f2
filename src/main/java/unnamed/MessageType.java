/*
 * Protobuf enum of message kinds whose getNumber returns the fixed number given to each constant,
 * from 0 to 3.
 */
package unnamed;

import com.google.protobuf.Internal;

public enum MessageType implements Internal.EnumLite {
    
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    private final int number_;

    MessageType(int i) {
        this.number_ = i;
    }

    @Override
    public int getNumber() {
        return this.number_;
    }
}
