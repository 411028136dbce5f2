/*
 * A builder for a lite protobuf message that hands the message to the library's builder
 * constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class MessageBridge extends GeneratedMessageLite.Builder {
    public MessageBridge(GeneratedMessageLite message) {
        super(message);
    }
}
