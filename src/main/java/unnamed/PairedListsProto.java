/*
 * Lite message holding two int lists and two message lists. Each list starts as a shared EMPTY
 * list and is replaced by a mutable copy only when a static addAll method first needs to append to
 * it. The clear methods put the shared EMPTY back instead of emptying the list in place.
 * dynamicMethod answers the runtime's numbered requests: new instances, builders, schema info, the
 * default instance and a lazily created parser.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PairedListsProto extends GeneratedMessage {
    /**
     * Created and registered in the static block. newBuilder, getDefaultInstance and dynamicMethod
     * all hand out this same instance.
     */
    private static final PairedListsProto DEFAULT_INSTANCE;
    /**
     * volatile, so the double-checked creation in dynamicMethod publishes a fully built parser to
     * other threads.
     */
    private static volatile MessageParser parser;
    private ProtoListView entries_;
    private ProtoListView extraEntries_;
    private IntListView ids_;
    private IntListView primaryIds_;

    static {
        PairedListsProto pairedListsProto = new PairedListsProto();
        DEFAULT_INSTANCE = pairedListsProto;
        GeneratedMessage.registerDefaultInstance(PairedListsProto.class, pairedListsProto);
    }

    /**
     * All four fields share the EMPTY instances until the first append.
     */
    public PairedListsProto() {
        IntListView intList = IntArrayListImpl.EMPTY;
        this.ids_ = intList;
        this.primaryIds_ = intList;
        ProtoListView protoList = ProtoArrayListImpl.EMPTY;
        this.entries_ = protoList;
        this.extraEntries_ = protoList;
    }

    /**
     * When the current list is not flagged mutable, it is first replaced by a mutable copy, so
     * appends do not go into a list that may be shared. The other three addAll methods follow the
     * same steps for their own field.
     */
    public static void addAllEntries(PairedListsProto pairedListsProto, ArrayList arrayList) {
        ProtoListView protoList = pairedListsProto.entries_;
        if (!((AbstractProtoList) protoList).mutable) {
            pairedListsProto.entries_ = GeneratedMessage.mutableListCopy(protoList);
        }
        MessageBuilderBase.addAll(arrayList, pairedListsProto.entries_);
    }

    public static void addAllExtraEntries(PairedListsProto pairedListsProto, List list) {
        ProtoListView protoList = pairedListsProto.extraEntries_;
        if (!((AbstractProtoList) protoList).mutable) {
            pairedListsProto.extraEntries_ = GeneratedMessage.mutableListCopy(protoList);
        }
        MessageBuilderBase.addAll(list, pairedListsProto.extraEntries_);
    }

    public static void addAllIds(PairedListsProto pairedListsProto, List list) {
        IntListView intList = pairedListsProto.ids_;
        if (!((AbstractProtoList) intList).mutable) {
            pairedListsProto.ids_ = GeneratedMessage.mutableIntCopy(intList);
        }
        MessageBuilderBase.addAll(list, pairedListsProto.ids_);
    }

    public static void addAllPrimaryIds(PairedListsProto pairedListsProto, List list) {
        IntListView intList = pairedListsProto.primaryIds_;
        if (!((AbstractProtoList) intList).mutable) {
            pairedListsProto.primaryIds_ = GeneratedMessage.mutableIntCopy(intList);
        }
        MessageBuilderBase.addAll(list, pairedListsProto.primaryIds_);
    }

    /**
     * Replaces the field instead of clearing the list, so a list returned earlier by the getter
     * keeps its contents.
     */
    public static void clearEntries(PairedListsProto pairedListsProto) {
        pairedListsProto.entries_ = ProtoArrayListImpl.EMPTY;
    }

    public static void clearExtraEntries(PairedListsProto pairedListsProto) {
        pairedListsProto.extraEntries_ = ProtoArrayListImpl.EMPTY;
    }

    public static void clearIds(PairedListsProto pairedListsProto) {
        pairedListsProto.ids_ = IntArrayListImpl.EMPTY;
    }

    public static void clearPrimaryIds(PairedListsProto pairedListsProto) {
        pairedListsProto.primaryIds_ = IntArrayListImpl.EMPTY;
    }

    public static ApiCallWrapper newBuilder() {
        return (ApiCallWrapper) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int i) {
        // i is one-based and is mapped to an operation through PairedListsMethodTable.ordinals[i -
        // 1]. For example, i = 1 reads ordinals[0].
        switch (PairedListsMethodTable.ordinals[i - 1]) {
            case 1:
                return new PairedListsProto();
            case 2:
                return new ApiCallWrapper(DEFAULT_INSTANCE);
            case 3:
                // The schema info names SensorReading and ExtraReading as message element classes.
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", SensorReading.class, "", ExtraReading.class});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: the lock is taken only while the parser is still null,
                // and the field is checked again inside the lock so that only one
                // FlagValueProvider(5) is stored.
                MessageParser messageParser = parser;
                MessageParser messageParser2 = messageParser;
                if (messageParser == null) {
                    synchronized (PairedListsProto.class) {
                        MessageParser messageParser3 = parser;
                        messageParser2 = messageParser3;
                        if (messageParser3 == null) {
                            messageParser2 = new FlagValueProvider(5);
                            parser = messageParser2;
                        }
                    }
                }
                return messageParser2;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Returns the current field. After an addAll that made a copy, this is a different object than
     * before.
     */
    public final ProtoListView getEntriesList() {
        return this.entries_;
    }

    public final int getEntriesCount() {
        return this.entries_.size();
    }

    public final ProtoListView getExtraEntriesList() {
        return this.extraEntries_;
    }

    public final int getExtraEntriesCount() {
        return this.extraEntries_.size();
    }

    public final List getIdsList() {
        return this.ids_;
    }

    public final int getIdsCount() {
        return this.ids_.size();
    }

    public final List getPrimaryIdsList() {
        return this.primaryIds_;
    }

    public final int getPrimaryIdsCount() {
        return this.primaryIds_.size();
    }

    public static PairedListsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
