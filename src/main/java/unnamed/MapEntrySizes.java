/*
 * Computes how many bytes a protobuf map field takes when serialized, and clears a map's mutable
 * flag. Each entry is sized as a small message with the key under field 1 and the value under
 * field 2. Each of these is a tag plus a payload whose size depends on the field types held in the
 * entry's config: holder for the key, dataStore for the value. Both switches map those types
 * through FieldKindSwitchMap to cases 1 to 18. Each entry's size is then folded into the total by
 * SizeMath.accumulate together with the outer field's tag size.
 */
package unnamed;

import com.google.protobuf.Internal;

import com.google.protobuf.ByteString;

import com.google.protobuf.CodedOutputStream;

import java.util.Map;
import java.util.Set;

public final class MapEntrySizes {
    /**
     * Takes an untyped map and sets its isMutable flag to false; anything other than a ProtoMap
     * fails the cast.
     */
    public static final void clearMutable(Object obj) {
        ((ProtoMap) obj).isMutable = false;
    }
    public static final int computeMapEntrySize(Object mapObject, int fieldNumber, Object entryObject) {
        ProtoMap mapField = (ProtoMap) mapObject;
        ConfigHolder3 mapEntryLite = (ConfigHolder3) entryObject;
        // An empty map contributes no bytes at all, not even the outer tag.
        if (mapField.isEmpty()) {
            return 0;
        }
        int totalSize = 0;
        for (Map.Entry entry : (Set<Map.Entry>) mapField.entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            // getClass here only forces a NullPointerException when the entry descriptor is null,
            // before any size is computed.
            mapEntryLite.getClass();
            // The outer field's tag size is recomputed for each entry, because every map entry is
            // written under its own copy of that tag.
            int tagSize = CodedOutputStream.computeTagSize(fieldNumber);
            SessionController messageType = mapEntryLite.config;
            ColumnType fieldType = (ColumnType) messageType.holder;
            int wireTag = WireTags.baseValue;
            // Key tag for field 1; field numbers 1 to 15 fit in a one-byte tag, so this is 1
            // unless doubled below.
            int keyTagSize = CodedOutputStream.computeTagSize(1);
            ColumnType group = ColumnType.GROUP;
            // A GROUP field's tag is counted twice.
            if (fieldType == group) {
                keyTagSize *= 2;
            }
            int keySize;
            switch (FieldKindSwitchMap.$SwitchMap$unnamed$ColumnType[fieldType.ordinal()]) {
                // The fixed-width cases only cast the key to check its type and nullness, then use
                // a constant size of 8, 4 or 1 bytes.
                case 1:
                    ((Double) key).getClass();
                    keySize = 8;
                    break;
                case 2:
                    ((Float) key).getClass();
                    keySize = 4;
                    break;
                case 3:
                    // Varint size of a long: 300 takes 2 bytes, and any negative value takes 10
                    // because the sign bits fill all 64 bits.
                    keySize = CodedOutputStream.computeUInt64SizeNoTag((Long) key);
                    break;
                case 4:
                    keySize = CodedOutputStream.computeUInt64SizeNoTag((Long) key);
                    break;
                case 5:
                    // Signed int32 varint; a negative int is sign-extended to 64 bits, so -1 takes
                    // 10 bytes.
                    keySize = CodedOutputStream.computeInt32SizeNoTag((Integer) key);
                    break;
                case 6:
                    ((Long) key).getClass();
                    keySize = 8;
                    break;
                case 7:
                    ((Integer) key).getClass();
                    keySize = 4;
                    break;
                case 8:
                    ((Boolean) key).getClass();
                    keySize = 1;
                    break;
                case 9:
                    keySize = ((com.google.protobuf.a) key).i(null);
                    break;
                case 10:
                    ProtoMessage message = (ProtoMessage) key;
                    int serializedSize = message.getSerializedSize();
                    // A nested message is length-delimited: a 200-byte message needs a 2-byte
                    // varint length, giving 202.
                    keySize = serializedSize + CodedOutputStream.computeUInt32SizeNoTag(serializedSize);
                    break;
                case 11:
                    // Accepts either a ByteString or a String key.
                    if (key instanceof ByteString) {
                        keySize = CodedOutputStream.computeBytesSizeNoTag((ByteString) key);
                    } else {
                        // A String is measured by its UTF-8 length plus a varint length prefix, so
                        // "ab" gives 3.
                        keySize = CodedOutputStream.computeStringSizeNoTag((String) key);
                    }
                    break;
                case 12:
                    if (key instanceof ByteString) {
                        keySize = CodedOutputStream.computeBytesSizeNoTag((ByteString) key);
                    } else {
                        byte[] bytes = (byte[]) key;
                        int length = bytes.length;
                        // Raw byte arrays get the same length prefix, so 5 bytes give 6.
                        keySize = length + CodedOutputStream.computeUInt32SizeNoTag(length);
                    }
                    break;
                case 13:
                    keySize = CodedOutputStream.computeUInt32SizeNoTag((Integer) key);
                    break;
                case 14:
                    ((Integer) key).getClass();
                    keySize = 4;
                    break;
                case 15:
                    ((Long) key).getClass();
                    keySize = 8;
                    break;
                case 16:
                    int intValue = (Integer) key;
                    // ZigZag encoding maps signed to unsigned so that small negatives stay short:
                    // -1 becomes 1 and 1 becomes 2, each taking one byte.
                    keySize = CodedOutputStream.computeUInt32SizeNoTag(intValue >> 31 ^ (intValue << 1));
                    break;
                case 17:
                    long longValue = (Long) key;
                    // The 64-bit ZigZag form, (n << 1) ^ (n >> 63), keeps -1 at one byte instead
                    // of ten.
                    keySize = CodedOutputStream.computeUInt64SizeNoTag((longValue << 1) ^ longValue >> 63);
                    break;
                case 18:
                    if (key instanceof Internal.EnumLite) {
                        // Enum keys are sized by their number; a plain Integer is accepted as an
                        // already resolved number.
                        keySize = CodedOutputStream.computeInt32SizeNoTag(((Internal.EnumLite) key).getNumber());
                    } else {
                        keySize = CodedOutputStream.computeInt32SizeNoTag(((Integer) key).intValue());
                    }
                    break;
                default:
                    // Reached only when the mapped case number is outside 1 to 18, which stops the
                    // size computation with a RuntimeException.
                    throw new RuntimeException("There is no way to get here, but the compiler thinks otherwise.");
            }
            int keyEntrySize = keySize + keyTagSize;
            int valueTagSize = CodedOutputStream.computeTagSize(2);
            ColumnType fieldType2 = (ColumnType) messageType.dataStore;
            // A group is framed by a start tag and an end tag, so the value's tag is doubled just
            // as the key's is.
            if (fieldType2 == group) {
                valueTagSize *= 2;
            }
            int valueSize;
            switch (FieldKindSwitchMap.$SwitchMap$unnamed$ColumnType[fieldType2.ordinal()]) {
                case 1:
                    ((Double) value).getClass();
                    valueSize = 8;
                    break;
                case 2:
                    ((Float) value).getClass();
                    valueSize = 4;
                    break;
                case 3:
                    valueSize = CodedOutputStream.computeUInt64SizeNoTag((Long) value);
                    break;
                case 4:
                    valueSize = CodedOutputStream.computeUInt64SizeNoTag((Long) value);
                    break;
                case 5:
                    valueSize = CodedOutputStream.computeInt32SizeNoTag((Integer) value);
                    break;
                case 6:
                    ((Long) value).getClass();
                    valueSize = 8;
                    break;
                case 7:
                    ((Integer) value).getClass();
                    valueSize = 4;
                    break;
                case 8:
                    ((Boolean) value).getClass();
                    valueSize = 1;
                    break;
                case 9:
                    valueSize = ((com.google.protobuf.a) value).i(null);
                    break;
                case 10:
                    ProtoMessage message2 = (ProtoMessage) value;
                    int serializedSize2 = message2.getSerializedSize();
                    valueSize = CodedOutputStream.computeUInt32SizeNoTag(serializedSize2) + serializedSize2;
                    break;
                case 11:
                    if (value instanceof ByteString) {
                        valueSize = CodedOutputStream.computeBytesSizeNoTag((ByteString) value);
                    } else {
                        valueSize = CodedOutputStream.computeStringSizeNoTag((String) value);
                    }
                    break;
                case 12:
                    if (value instanceof ByteString) {
                        valueSize = CodedOutputStream.computeBytesSizeNoTag((ByteString) value);
                    } else {
                        byte[] bytes2 = (byte[]) value;
                        int length2 = bytes2.length;
                        valueSize = CodedOutputStream.computeUInt32SizeNoTag(length2) + length2;
                    }
                    break;
                case 13:
                    valueSize = CodedOutputStream.computeUInt32SizeNoTag((Integer) value);
                    break;
                case 14:
                    ((Integer) value).getClass();
                    valueSize = 4;
                    break;
                case 15:
                    ((Long) value).getClass();
                    valueSize = 8;
                    break;
                case 16:
                    int intValue2 = (Integer) value;
                    valueSize = CodedOutputStream.computeUInt32SizeNoTag(intValue2 >> 31 ^ (intValue2 << 1));
                    break;
                case 17:
                    long longValue2 = (Long) value;
                    valueSize = CodedOutputStream.computeUInt64SizeNoTag(longValue2 >> 63 ^ (longValue2 << 1));
                    break;
                case 18:
                    // Unlike the key side, enum values are recognized as NumberedEnum rather than
                    // Internal.EnumLite; any other value must be an Integer.
                    if (value instanceof NumberedEnum) {
                        valueSize = CodedOutputStream.computeInt32SizeNoTag(((NumberedEnum) value).getNumber());
                    } else {
                        valueSize = CodedOutputStream.computeInt32SizeNoTag(((Integer) value).intValue());
                    }
                    break;
                default:
                    throw new RuntimeException("There is no way to get here, but the compiler thinks otherwise.");
            }
            // Example: an int32 key of 5 (1-byte tag plus 1) and a string value "ab" (1-byte tag
            // plus 3) give an entry size of 6.
            int entrySize = valueSize + valueTagSize + keyEntrySize;
            // The entry size is passed twice, along with the outer tag size and the running total,
            // and the result replaces totalSize.
            totalSize = SizeMath.accumulate(entrySize, entrySize, tagSize, totalSize);
        }
        return totalSize;
    }
}
