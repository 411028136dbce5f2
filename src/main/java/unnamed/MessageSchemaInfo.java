/*
 * Holds a protobuf lite message instance, its encoded info string and its object table, and
 * decodes an int flags value from the leading chars of the string in the constructor. getSyntax
 * reads bit 0 of that value: set means proto2 and clear means proto3.
 */
package unnamed;

import com.google.protobuf.MessageLite;

public final class MessageSchemaInfo implements MessageInfo {
    public final MessageLite schema;
    public final String info;
    public final Object[] objects;

    public MessageSchemaInfo(MessageLite codec, String info, Object[] objects) {
        this.schema = codec;
        this.info = info;
        this.objects = objects;
        char charAt = info.charAt(0);
        // A first char below 0xD800 is the whole value. Otherwise each char at or above 0xD800
        // adds its low 13 bits, shifted 13 more each time, and the first char below 0xD800 ends
        // the value. For example, 0xE001 then 0x0002 give 1 | (2 << 13) = 16385.
        if (charAt < 55296) {
            this.flags = charAt;
            return;
        }
        int i = charAt & 8191;
        int i2 = 13;
        int i3 = 1;
        while (true) {
            int i4 = i3 + 1;
            char charAt2 = info.charAt(i3);
            if (charAt2 >= '\ud800') {
                i |= (charAt2 & 8191) << i2;
                i2 += 13;
                i3 = i4;
            } else {
                this.flags = i | (charAt2 << i2);
                return;
            }
        }
    }

    public final MessageLite getSchema() {
        return this.schema;
    }

    public final Object[] getObjects() {
        return this.objects;
    }

    public final String getInfo() {
        return this.info;
    }

    public final ProtoSyntax getSyntax() {
        return (this.flags & 1) == 1 ? ProtoSyntax.PROTO2 : ProtoSyntax.PROTO3;
    }

    public final int flags;
}
