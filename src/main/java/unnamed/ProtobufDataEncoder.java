/*
 * Encodes objects into protobuf wire format on the out stream as a Firebase ObjectEncoderContext.
 * Typed add calls go to addInt, addLong or addDouble and object values to encodeValue; each takes
 * the field number and integer encoding from the descriptor's MessagingEventType property and
 * writes the tag (field << 3) | wire type before the payload. Messages and map entries go through
 * encodeNested, which points the shared out field at a byte counter to size the payload, restores
 * it and encodes again into the real stream, so every encoder must produce identical bytes on both
 * passes.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ProtobufDataEncoder implements ObjectEncoderContext {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final FieldDescriptor KEY_DESCRIPTOR;
    public static final FieldDescriptor VALUE_DESCRIPTOR;
    public static final MapEntryEncoder MAP_ENTRY_ENCODER;
    /**
     * One shared context is reused for every value-encoder call, and encodeValue resets its fields
     * before each use.
     */
    public final ValueEncoderContext context = new ValueEncoderContext(this);
    /**
     * Not final because encodeNested swaps it for a byte counter during the sizing pass.
     */
    public OutputStream out;
    /**
     * Looked up by the value's exact class, so a subclass of a registered type does not match.
     */
    public final Map objectEncoders;
    public final Map valueEncoders;
    /**
     * Used when no registered encoder, enum rule or built-in type applies.
     */
    public final ObjectEncoder fallbackEncoder;

    // Descriptors for the key (field 1) and value (field 2) of encoded map entries.
    static {
        DialogBuilder keyBuilder = DialogBuilder.create();
        keyBuilder.position = 1;
        HashMap keyMap = MessageFormatter.hashMapOf(MessagingEventType.class, keyBuilder.snapshot());
        KEY_DESCRIPTOR = FieldDescriptor.builder("key").withProperty(keyBuilder.snapshot()).build();
        DialogBuilder valueBuilder = DialogBuilder.create();
        valueBuilder.position = 2;
        HashMap valueMap = MessageFormatter.hashMapOf(MessagingEventType.class, valueBuilder.snapshot());
        VALUE_DESCRIPTOR = FieldDescriptor.builder("value").withProperty(valueBuilder.snapshot()).build();
        MAP_ENTRY_ENCODER = new MapEntryEncoder(1);
    }

    public ProtobufDataEncoder(ByteArrayOutputStream byteArrayOutputStream, Map map, Map map2, ObjectEncoder objectEncoder) {
        this.out = byteArrayOutputStream;
        this.objectEncoders = map;
        this.valueEncoders = map2;
        this.fallbackEncoder = objectEncoder;
    }

    /**
     * Every written field depends on this, and a descriptor without the property throws
     * EncodingException. For example, field 3 with wire type 2 gives the tag (3 << 3) | 2 = 26.
     */
    public static int getFieldTag(FieldDescriptor fieldDescriptor) {
        MessagingEventType numbered = (MessagingEventType) fieldDescriptor.getProperty(MessagingEventType.class);
        if (numbered != null) {
            return ((ProtobufFieldImpl) numbered).tag;
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, Object obj) throws IOException {
        encodeValue(fieldDescriptor, obj, true);
        return this;
    }

    public final void addDouble(FieldDescriptor fieldDescriptor, double d, boolean z) throws IOException {
        // Wire type 1 with eight little-endian bytes. When skipping defaults, both 0.0 and -0.0
        // (which compares equal) are omitted, while NaN is written.
        if (!z || d != 0.0d) {
            writeVarint32(getFieldTag(fieldDescriptor) << 3 | 1);
            this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(d).array());
        }
    }

    /**
     * A skipped zero never reaches the config check, so it raises no error even without a
     * descriptor property.
     */
    public final void addInt(FieldDescriptor fieldDescriptor, int i, boolean z) throws IOException {
        if (!z || i != 0) {
            MessagingEventType numbered = (MessagingEventType) fieldDescriptor.getProperty(MessagingEventType.class);
            if (numbered != null) {
                switch (IntegerEncodingSwitchMap.$SwitchMap$unnamed$IntegerEncoding[((ProtobufFieldImpl) numbered).intEncoding.ordinal()]) {
                    // Case 1 is a plain varint, and a negative int is written as its 32-bit
                    // pattern in five bytes; case 2 is zigzag; case 3 is fixed32 under wire type
                    // 5; any other case writes nothing.
                    case 1:
                        writeVarint32(((ProtobufFieldImpl) numbered).tag << 3);
                        writeVarint32(i);
                        return;
                    case 2:
                        writeVarint32(((ProtobufFieldImpl) numbered).tag << 3);
                        // Zigzag maps -1 to 1, 1 to 2 and -2 to 3, which keeps small negatives
                        // short.
                        writeVarint32((i << 1) ^ (i >> 31));
                        return;
                    case 3:
                        writeVarint32((((ProtobufFieldImpl) numbered).tag << 3) | 5);
                        this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(i).array());
                        return;
                    default:
                        return;
                }
            }
            throw new EncodingException("Field has no @Protobuf config");
        }
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, boolean z) throws IOException {
        addInt(fieldDescriptor, z ? 1 : 0, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, int i) throws IOException {
        addInt(fieldDescriptor, i, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, double d) throws IOException {
        addDouble(fieldDescriptor, d, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, long j) throws IOException {
        addLong(fieldDescriptor, j, true);
        return this;
    }

    public final void addLong(FieldDescriptor fieldDescriptor, long j, boolean z) throws IOException {
        if (!z || j != 0) {
            MessagingEventType numbered = (MessagingEventType) fieldDescriptor.getProperty(MessagingEventType.class);
            if (numbered != null) {
                // Same scheme as addInt for 64-bit values: a varint of up to ten bytes, zigzag (-1
                // becomes 1), or eight little-endian bytes under wire type 1.
                switch (IntegerEncodingSwitchMap.$SwitchMap$unnamed$IntegerEncoding[((ProtobufFieldImpl) numbered).intEncoding.ordinal()]) {
                    case 1:
                        writeVarint32(((ProtobufFieldImpl) numbered).tag << 3);
                        writeVarint64(j);
                        return;
                    case 2:
                        writeVarint32(((ProtobufFieldImpl) numbered).tag << 3);
                        writeVarint64((j >> 63) ^ (j << 1));
                        return;
                    case 3:
                        writeVarint32((((ProtobufFieldImpl) numbered).tag << 3) | 1);
                        this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(j).array());
                        return;
                    default:
                        return;
                }
            }
            throw new EncodingException("Field has no @Protobuf config");
        }
    }

    /**
     * Null writes nothing. Double and Float must stay ahead of Number, which would truncate them
     * through longValue. Registered object encoders win over value encoders, and both win over the
     * Internal.EnumLite and Enum defaults.
     */
    public final void encodeValue(FieldDescriptor fieldDescriptor, Object obj, boolean z) throws IOException {
        if (obj != null) {
            if (obj instanceof CharSequence) {
                CharSequence charSequence = (CharSequence) obj;
                // Empty text is skipped only when skipping defaults, and the prefix counts UTF-8
                // bytes, so "é" is one char with a prefix of 2.
                if (!z || charSequence.length() != 0) {
                    writeVarint32((getFieldTag(fieldDescriptor) << 3) | 2);
                    byte[] bytes = charSequence.toString().getBytes(UTF_8);
                    writeVarint32(bytes.length);
                    this.out.write(bytes);
                }
            } else if (obj instanceof Collection) {
                // Each element becomes its own occurrence of the same field with defaults kept, so
                // a zero inside a list is still written.
                for (Object element : (Collection) obj) {
                    encodeValue(fieldDescriptor, element, false);
                }
            } else if (obj instanceof Map) {
                // Each entry becomes a nested message under this field, also keeping empty
                // entries.
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                    encodeNested(MAP_ENTRY_ENCODER, fieldDescriptor, entry, false);
                }
            } else if (obj instanceof Double) {
                addDouble(fieldDescriptor, ((Double) obj).doubleValue(), z);
            } else if (obj instanceof Float) {
                float floatValue = ((Float) obj).floatValue();
                if (!z || floatValue != 0.0f) {
                    writeVarint32((getFieldTag(fieldDescriptor) << 3) | 5);
                    this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
                }
            } else if (obj instanceof Number) {
                // Integer, Long, Short and Byte values end up here and go through addLong with the
                // field's integer encoding.
                addLong(fieldDescriptor, ((Number) obj).longValue(), z);
            } else if (obj instanceof Boolean) {
                addInt(fieldDescriptor, ((Boolean) obj).booleanValue() ? 1 : 0, z);
            } else if (obj instanceof byte[]) {
                byte[] bArr = (byte[]) obj;
                if (!z || bArr.length != 0) {
                    writeVarint32((getFieldTag(fieldDescriptor) << 3) | 2);
                    writeVarint32(bArr.length);
                    this.out.write(bArr);
                }
            } else {
                ObjectEncoder objectEncoder = (ObjectEncoder) this.objectEncoders.get(obj.getClass());
                if (objectEncoder != null) {
                    encodeNested(objectEncoder, fieldDescriptor, obj, z);
                    return;
                }
                ValueEncoder valueEncoder = (ValueEncoder) this.valueEncoders.get(obj.getClass());
                if (valueEncoder != null) {
                    ValueEncoderContext valueEncoderContext = this.context;
                    // Resetting the shared context means a value encoder sees this field and skip
                    // flag rather than those of an earlier call.
                    valueEncoderContext.isNested = false;
                    valueEncoderContext.fieldDescriptor = fieldDescriptor;
                    valueEncoderContext.skipDefault = z;
                    valueEncoder.encode(obj, valueEncoderContext);
                } else if (obj instanceof Internal.EnumLite) {
                    // Enums always skip their default, even inside a collection, so an EnumLite
                    // numbered 0 or an Enum with ordinal 0 writes nothing.
                    addInt(fieldDescriptor, ((Internal.EnumLite) obj).getNumber(), true);
                } else if (obj instanceof Enum) {
                    addInt(fieldDescriptor, ((Enum) obj).ordinal(), true);
                } else {
                    encodeNested(this.fallbackEncoder, fieldDescriptor, obj, z);
                }
            }
        }
    }

    // Encodes once into a counting stream to learn the length prefix, then encodes for real.
    public final void encodeNested(ObjectEncoder objectEncoder, FieldDescriptor fieldDescriptor, Object obj, boolean z) throws IOException {
        // Every nesting level encodes its payload twice, so a message three levels deep is encoded
        // eight times, and encoders must not have side effects.
        long j;
        try (ByteCounter byteCounter = new ByteCounter()) {
            byteCounter.byteCount = 0L;
            OutputStream outputStream = this.out;
            this.out = byteCounter;
            try {
                objectEncoder.encode(obj, this);
            } finally {
                // Restored in finally, so an encoder that throws does not leave later writes going
                // to the counter.
                this.out = outputStream;
            }
            j = byteCounter.byteCount;
        }
        // An empty payload is dropped only when skipping defaults; otherwise the tag, the length
        // and the payload follow.
        if (!z || j != 0) {
            writeVarint32((getFieldTag(fieldDescriptor) << 3) | 2);
            writeVarint64(j);
            objectEncoder.encode(obj, this);
        }
    }

    /**
     * Writes seven bits per byte, low bits first, with 0x80 set on every byte but the last; for
     * example, 300 gives 0xAC and then 0x02. The unsigned shift ends a negative value after five
     * bytes.
     */
    public final void writeVarint32(int i) throws IOException {
        while ((i & -128) != 0) {
            this.out.write((i & 127) | 128);
            i >>>= 7;
        }
        this.out.write(i & 127);
    }

    /**
     * Same loop for longs, using at most ten bytes.
     */
    public final void writeVarint64(long j) throws IOException {
        while ((j & -128) != 0) {
            this.out.write((((int) j) & 127) | 128);
            j >>>= 7;
        }
        this.out.write(((int) j) & 127);
    }

    /**
     * FieldDescriptor.of builds a descriptor from the name alone, with no MessagingEventType
     * property, so any value these name overloads actually write ends in getFieldTag's
     * EncodingException.
     */
    @Override
    public final ObjectEncoderContext add(String name, Object obj) throws IOException {
        return add(FieldDescriptor.of(name), obj);
    }

    @Override
    public final ObjectEncoderContext add(String name, double d) throws IOException {
        return add(FieldDescriptor.of(name), d);
    }

    @Override
    public final ObjectEncoderContext add(String name, int i) throws IOException {
        return add(FieldDescriptor.of(name), i);
    }

    @Override
    public final ObjectEncoderContext add(String name, long j) throws IOException {
        return add(FieldDescriptor.of(name), j);
    }

    @Override
    public final ObjectEncoderContext add(String name, boolean z) throws IOException {
        return add(FieldDescriptor.of(name), z);
    }

    /**
     * Boxed and handled by encodeValue's Float branch as fixed32.
     */
    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, float f) throws IOException {
        encodeValue(fieldDescriptor, f, true);
        return this;
    }

    /**
     * Writes the object's fields straight into the current message with no tag or length. Only
     * objectEncoders are consulted, and an unregistered class throws EncodingException.
     */
    @Override
    public final ObjectEncoderContext inline(Object obj) throws IOException {
        ObjectEncoder objectEncoder = (ObjectEncoder) this.objectEncoders.get(obj.getClass());
        if (objectEncoder == null) {
            throw new EncodingException("No encoder for " + obj.getClass());
        }
        objectEncoder.encode(obj, this);
        return this;
    }

    @Override
    public final ObjectEncoderContext nested(String name) throws IOException {
        return nested(FieldDescriptor.of(name));
    }

    @Override
    public final ObjectEncoderContext nested(FieldDescriptor fieldDescriptor) throws IOException {
        // The name overload also ends here, so nested contexts are never available from this
        // encoder.
        throw new EncodingException("nested() is not implemented for protobuf encoding.");
    }
}
