/*
 * A protobuf-lite message with a name, a label, a priority and a repeated list of ItemMessage
 * entries. Changes go through static helpers that take the target message: the string setters
 * record presence in bitField0, and the list helpers copy the shared immutable default list before
 * the first change. dynamicMethod answers the runtime's requests for new instances, builders,
 * schema info, the default instance and the parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import java.util.ArrayList;
import java.util.List;

public final class ItemListMessage extends GeneratedMessage {
    /**
     * Registered in the static block so the protobuf runtime can find the default instance for
     * this class.
     */
    private static final ItemListMessage DEFAULT_INSTANCE;
    /**
     * Volatile, so the double-checked creation in dynamicMethod publishes a fully built parser.
     */
    private static volatile MessageParser PARSER;
    /**
     * Bit 1 records that name was set and bit 2 that label was set; priority has no presence bit.
     */
    private int bitField0;
    private int priority;
    /**
     * Starts as the shared empty list, which is not mutable; the helpers replace it with a mutable
     * copy before adding.
     */
    private ProtobufList items = ProtoArrayList.EMPTY;
    private String name = "";
    private String label = "";

    static {
        ItemListMessage itemListMessage = new ItemListMessage();
        DEFAULT_INSTANCE = itemListMessage;
        GeneratedMessage.registerDefaultInstance(ItemListMessage.class, itemListMessage);
    }

    public static ItemListBuilder newBuilderFrom(ItemListMessage message) {
        GeneratedMessageLite.Builder builder = DEFAULT_INSTANCE.createBuilder();
        // The builder starts from the default instance and then takes on the given message's field
        // values.
        builder.mergeFrom(message);
        return (ItemListBuilder) builder;
    }

    public static void setName(ItemListMessage message, String str) {
        // getClass() makes a null string fail with NullPointerException before any field changes;
        // an empty string still sets the presence bit.
        str.getClass();
        message.bitField0 |= 1;
        message.name = str;
    }

    public static void addAllItems(ItemListMessage message, ArrayList arrayList) {
        ProtobufList list = message.items;
        // Example: on a fresh message the list is the shared EMPTY list, so the first add copies
        // it and later adds reuse that copy.
        if (!((AbstractProtoList) list).isMutable) {
            message.items = GeneratedMessage.mutableCopy(list);
        }
        MessageHelper.addAll(arrayList, message.items);
    }

    public static void addItems(ItemListMessage message, ItemMessage item) {
        ProtobufList list = message.items;
        if (!((AbstractProtoList) list).isMutable) {
            message.items = GeneratedMessage.mutableCopy(list);
        }
        message.items.add(item);
    }

    public static ItemListBuilder newBuilder() {
        return (ItemListBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void clearItems(ItemListMessage message) {
        // The list is reset to the shared empty list rather than cleared in place, so the next add
        // copies again.
        message.items = ProtoArrayList.EMPTY;
    }

    public static void setLabel(ItemListMessage message, String str) {
        str.getClass();
        message.bitField0 |= 2;
        message.label = str;
    }

    public final String getName() {
        return this.name;
    }

    public final String getLabel() {
        return this.label;
    }

    public final List getItemsList() {
        return this.items;
    }

    public final boolean hasName() {
        return (this.bitField0 & 1) != 0;
    }

    public final boolean hasLabel() {
        return (this.bitField0 & 2) != 0;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The runtime's method code, minus one, indexes MethodSwitchMap.ordinals to pick the
        // branch; codes that map to no listed case throw UnsupportedOperationException.
        switch (MethodSwitchMap.ordinals[i - 1]) {
            case 1:
                return new ItemListMessage();
            case 2:
                return new ItemListBuilder(DEFAULT_INSTANCE);
            case 3: {
                Object[] objects = {"", "", ItemMessage.class, "", "", "", PriorityLevel.verifier()};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 4:
                return DEFAULT_INSTANCE;
            case 5: {
                MessageParser parser = PARSER;
                // Double-checked locking: the unlocked read avoids synchronizing once the parser
                // exists, and the second read inside the lock stops two threads from each creating
                // one.
                if (parser == null) {
                    synchronized (ItemListMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new FlagValueProvider(5);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    public final ItemMessage getFirstItem() {
        // Reads index 0 without checking the size; use getItemsCount to see whether an item
        // exists.
        return (ItemMessage) this.items.get(0);
    }
}
